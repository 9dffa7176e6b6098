package com.galnovo.calendar;

/**
 * Form and callback are fixed at creation; each call of a hands its argument and the stored
 * callback to refreshEventsTask.
 */
final class RefreshEventsCallback implements com.codename1.o.b.b {
    private final AppointmentCalendarForm form;

    private final com.codename1.o.p callback;

    private RefreshEventsCallback(final AppointmentCalendarForm form, final com.codename1.o.p callback) {
        this.form = form;
        this.callback = callback;
    }

    public static com.codename1.o.b.b create(final AppointmentCalendarForm form, final com.codename1.o.p callback) {
        return new RefreshEventsCallback(form, callback);
    }

    @Override
    public void a(final com.codename1.o.b.a ev) {
        form.refreshEventsTask(callback, ev);
    }
}
