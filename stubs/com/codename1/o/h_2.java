/* Stand-in for the framework's month calendar: one day button per day of the current month, each
 * passed to the day callbacks, month counting from 0. */
package com.codename1.o;

import java.util.Calendar;

public class h_2 extends n {

    public h_2() {
        Calendar today = Calendar.getInstance();
        int days = today.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            d_2 dayButton = new d_2();
            a(dayButton);
            a(dayButton, today.get(Calendar.YEAR), today.get(Calendar.MONTH), day);
        }
    }

    protected void a(l cmp, int year, int month, int day) {
        a(cmp, month, day);
    }

    protected void a(l cmp, int month, int day) {
        ((y) cmp).b(String.valueOf(day));
    }
}
