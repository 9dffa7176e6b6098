package com.galnovo.calendar;

/**
 * Form, database and dialog are fixed at creation; each call of a forwards its argument to the
 * form's deleteAllEventsTask with those same stored values.
 */
final class LoadEventsCallback implements com.codename1.o.b.b {
    private final AppointmentCalendarForm form;

    private final TerminDatabase database;

    private final com.codename1.o.p dialog;

    private LoadEventsCallback(final AppointmentCalendarForm form, final TerminDatabase database, final com.codename1.o.p dialog) {
        this.form = form;
        this.database = database;
        this.dialog = dialog;
    }

    public static com.codename1.o.b.b create(final AppointmentCalendarForm form, final TerminDatabase database, final com.codename1.o.p dialog) {
        return new LoadEventsCallback(form, database, dialog);
    }

    @Override
    public void a(final com.codename1.o.b.a ev) {
        form.deleteAllEventsTask(database, dialog, ev);
    }
}
