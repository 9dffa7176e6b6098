/* Stand-in for the framework's default table model: column names and rows of values; a value
 * past a row's end is null. */
package com.codename1.o.i;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class a implements e {
    private final String[] columns;
    private final List<Object[]> rows;

    public a(String[] columns, Object[][] rows) {
        this.columns = columns;
        this.rows = new ArrayList<>(Arrays.asList(rows));
    }

    public void a(Object[] row) {
        rows.add(row);
    }

    @Override
    public Object b(int row, int column) {
        Object[] values = rows.get(row);
        return column < values.length ? values[column] : null;
    }

    @Override
    public boolean a(int row, int column) {
        return true;
    }

    @Override
    public int c() {
        return rows.size();
    }

    @Override
    public int d() {
        return columns.length;
    }

    @Override
    public String e(int column) {
        return columns[column];
    }
}
