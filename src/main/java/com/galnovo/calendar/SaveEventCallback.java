package com.galnovo.calendar;

/**
 * Stores references to the fields, not their contents, so saveEvent sees what they hold when a
 * runs. dateField and timeField share a type, so swapping them in create still compiles.
 */
final class SaveEventCallback implements com.codename1.o.b.b {

    private final CalendarTableModel handler;

    private final com.codename1.g.f dateField;

    private final com.codename1.o.h.f descriptionField;

    private final com.codename1.g.f timeField;

    private final TerminDatabase database;

    private SaveEventCallback(final CalendarTableModel handler, final com.codename1.g.f dateField, final com.codename1.o.h.f descriptionField, final com.codename1.g.f timeField, final TerminDatabase database) {
        this.handler = handler;
        this.dateField = dateField;
        this.descriptionField = descriptionField;
        this.timeField = timeField;
        this.database = database;
    }

    public static com.codename1.o.b.b create(final CalendarTableModel handler, final com.codename1.g.f dateField, final com.codename1.o.h.f descriptionField, final com.codename1.g.f timeField, final TerminDatabase database) {
        return new SaveEventCallback(handler, dateField, descriptionField, timeField, database);
    }

    @Override
    public void a(final com.codename1.o.b.a ev) {
        handler.saveEvent(dateField, descriptionField, timeField, database, ev);
    }
}
