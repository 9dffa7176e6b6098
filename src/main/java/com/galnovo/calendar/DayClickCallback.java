package com.galnovo.calendar;

/**
 * Column and row are fixed at creation, so every call of a reports the same pair to cellClick.
 */
final class DayClickCallback implements com.codename1.o.b.b {

    private final CalendarTableModel handler;

    private final int column;

    private final int row;

    private DayClickCallback(final CalendarTableModel handler, final int column, final int row) {
        this.handler = handler;
        this.column = column;
        this.row = row;
    }

    public static com.codename1.o.b.b create(final CalendarTableModel handler, final int column, final int row) {
        return new DayClickCallback(handler, column, row);
    }

    @Override
    public void a(final com.codename1.o.b.a ev) {
        handler.cellClick(column, row, ev);
    }
}
