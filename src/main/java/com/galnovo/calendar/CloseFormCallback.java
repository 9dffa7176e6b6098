/*
 * Keeps the form given to create, and each call of a forwards its argument to that form's
 * closeTask.
 */
package com.galnovo.calendar;

final class CloseFormCallback implements com.codename1.o.b.b {
    private final AppointmentCalendarForm form;

    private CloseFormCallback(final AppointmentCalendarForm form) {
        this.form = form;
    }

    /**
     * The constructor is private, so create is the only way to get an instance.
     */
    public static com.codename1.o.b.b create(final AppointmentCalendarForm form) {
        return new CloseFormCallback(form);
    }

    @Override
    public void a(final com.codename1.o.b.a ev) {
        form.closeTask(ev);
    }
}
