package com.galnovo.calendar;

/**
 * Day and month are fixed at creation, so every call of a reports the same pair to dayClick; no
 * year is kept.
 */
final class DayClickCallback implements com.codename1.o.b.b {

    private final CalendarTableModel handler;

    private final int day;

    private final int month;

    private DayClickCallback(final CalendarTableModel handler, final int day, final int month) {
        this.handler = handler;
        this.day = day;
        this.month = month;
    }

    public static com.codename1.o.b.b create(final CalendarTableModel handler, final int day, final int month) {
        return new DayClickCallback(handler, day, month);
    }

    @Override
    public void a(final com.codename1.o.b.a ev) {
        handler.dayClick(day, month, ev);
    }
}
