package com.galnovo.calendar;

/**
 * Form, database and callback are fixed at creation; each call of a forwards its argument to the
 * form's loadEventsTask with those same stored values.
 */
final class LoadEventsCallback implements com.codename1.o.b.b {
    private final AppointmentCalendarForm form;

    private final TerminDatabase database;

    private final com.codename1.o.p callback;

    private LoadEventsCallback(final AppointmentCalendarForm form, final TerminDatabase database, final com.codename1.o.p callback) {
        this.form = form;
        this.database = database;
        this.callback = callback;
    }

    public static com.codename1.o.b.b create(final AppointmentCalendarForm form, final TerminDatabase database, final com.codename1.o.p callback) {
        return new LoadEventsCallback(form, database, callback);
    }

    @Override
    public void a(final com.codename1.o.b.a ev) {
        form.loadEventsTask(database, callback, ev);
    }
}
