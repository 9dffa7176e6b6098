package com.galnovo.calendar;

/**
 * Form and dialog are fixed at creation; each call of a passes its argument and the stored
 * dialog to cancelDeleteAllTask.
 */
final class ClearEventsCallback implements com.codename1.o.b.b {
    private final AppointmentCalendarForm form;

    private final com.codename1.o.p dialog;

    private ClearEventsCallback(final AppointmentCalendarForm form, final com.codename1.o.p dialog) {
        this.form = form;
        this.dialog = dialog;
    }

    public static com.codename1.o.b.b create(final AppointmentCalendarForm form, final com.codename1.o.p dialog) {
        return new ClearEventsCallback(form, dialog);
    }

    @Override
    public void a(final com.codename1.o.b.a ev) {
        form.cancelDeleteAllTask(dialog, ev);
    }
}
