/* Stand-in for the framework's picker: a button holding a date (type 1) or one of its strings
 * (type 4); its text shows the value. The host's pick command sets it, then taps it. */
package com.codename1.o.h;

import java.text.SimpleDateFormat;
import java.util.Date;

public class f extends com.codename1.o.d_2 {
    private int type;
    private Date date = new Date();
    private String[] strings = new String[0];
    private String selected;

    public f() {
    }

    public void v(int type) {
        this.type = type;
    }

    public void a(Date date) {
        this.date = date;
    }

    public Date bO() {
        return date;
    }

    public void a(String... strings) {
        this.strings = strings;
    }

    public void c(String selected) {
        this.selected = selected;
    }

    public String bP() {
        return selected;
    }

    @Override
    public String bz() {
        if (type == 1) {
            return new SimpleDateFormat("dd/MM/yyyy").format(date);
        }
        return type == 4 && selected != null ? selected : super.bz();
    }

    // The host's side.

    public int type() {
        return type;
    }

    public String[] strings() {
        return strings;
    }
}
