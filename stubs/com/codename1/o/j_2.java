/* Stand-in for the framework's combo box: its items and the selected one, read through o.x. */
package com.codename1.o;

public class j_2 extends l {
    private final Object[] items;
    private int selectedIndex;

    public j_2(Object... items) {
        this.items = items;
    }

    /** Selects the item equal to the given one; anything else leaves the selection. */
    public void a(Object item) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(item)) {
                selectedIndex = i;
            }
        }
    }

    public x F() {
        return new x() {
            @Override
            public Object a(int index) {
                return items[index];
            }

            @Override
            public int b() {
                return selectedIndex;
            }
        };
    }

    // The host's side.

    public Object[] items() {
        return items;
    }
}
