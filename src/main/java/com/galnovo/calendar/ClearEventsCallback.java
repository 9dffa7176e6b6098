package com.galnovo.calendar;

/**
 * Form and callback are fixed at creation; each call of a passes its argument and the stored
 * callback to confirmClearEventsTask.
 */
final class ClearEventsCallback implements com.codename1.o.b.b {
    private final AppointmentCalendarForm form;

    private final com.codename1.o.p callback;

    private ClearEventsCallback(final AppointmentCalendarForm form, final com.codename1.o.p callback) {
        this.form = form;
        this.callback = callback;
    }

    public static com.codename1.o.b.b create(final AppointmentCalendarForm form, final com.codename1.o.p callback) {
        return new ClearEventsCallback(form, callback);
    }

    @Override
    public void a(final com.codename1.o.b.a ev) {
        form.confirmClearEventsTask(callback, ev);
    }
}
