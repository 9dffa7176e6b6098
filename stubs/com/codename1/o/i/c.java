/* Stand-in for the framework's table: builds its cells through its own a(...) methods, the header
 * as row -1, once the host first walks it (so a subclass's fields are set by then); the selected
 * row and column are those of the focused cell. */
package com.codename1.o.i;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class c extends com.codename1.o.n {
    private final e model;
    private final Map<com.codename1.o.l, int[]> cells = new IdentityHashMap<>();
    private boolean built;

    public c() {
        this(null);
    }

    public c(e model) {
        this.model = model;
    }

    protected com.codename1.o.l a(Object value, int row, int column, boolean editable) {
        return new com.codename1.o.d_2(String.valueOf(value));
    }

    protected com.codename1.o.i.d.a a(Object value, int row, int column) {
        return new com.codename1.o.i.d.a();
    }

    public int l() {
        int[] cell = cells.get(com.codename1.o.l.focused());
        return cell == null ? -1 : cell[0];
    }

    public int bC() {
        int[] cell = cells.get(com.codename1.o.l.focused());
        return cell == null ? -1 : cell[1];
    }

    public e bD() {
        return model;
    }

    @Override
    public List<com.codename1.o.l> components() {
        if (!built && model != null) {
            built = true;
            for (int column = 0; column < model.d(); column++) {
                addCell(model.e(column), -1, column, false);
            }
            for (int row = 0; row < model.c(); row++) {
                for (int column = 0; column < model.d(); column++) {
                    Object value = model.b(row, column);
                    if (value != null) {
                        addCell(value, row, column, model.a(row, column));
                    }
                }
            }
        }
        return super.components();
    }

    private void addCell(Object value, int row, int column, boolean editable) {
        com.codename1.o.l cell = a(value, row, column, editable);
        a(value, row, column);
        cells.put(cell, new int[] {row, column});
        a(cell);
    }
}
