package com.galnovo.calendar;

/**
 * Stores the picker itself, not its date, so saveEvent reads the date it holds when a runs.
 * dayNumberFormat and dateFormat share a type, so swapping them in create still compiles.
 */
final class SaveEventCallback implements com.codename1.o.b.b {

    private final CalendarTableModel handler;

    private final com.codename1.g.f dayNumberFormat;

    private final com.codename1.o.h.f datePicker;

    private final com.codename1.g.f dateFormat;

    private final TerminDatabase database;

    private SaveEventCallback(final CalendarTableModel handler, final com.codename1.g.f dayNumberFormat, final com.codename1.o.h.f datePicker, final com.codename1.g.f dateFormat, final TerminDatabase database) {
        this.handler = handler;
        this.dayNumberFormat = dayNumberFormat;
        this.datePicker = datePicker;
        this.dateFormat = dateFormat;
        this.database = database;
    }

    public static com.codename1.o.b.b create(final CalendarTableModel handler, final com.codename1.g.f dayNumberFormat, final com.codename1.o.h.f datePicker, final com.codename1.g.f dateFormat, final TerminDatabase database) {
        return new SaveEventCallback(handler, dayNumberFormat, datePicker, dateFormat, database);
    }

    @Override
    public void a(final com.codename1.o.b.a ev) {
        handler.saveEvent(dayNumberFormat, datePicker, dateFormat, database, ev);
    }
}
