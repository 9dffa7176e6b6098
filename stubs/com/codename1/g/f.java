/* Stand-in for the framework's date format, on java.text.SimpleDateFormat. */
package com.codename1.g;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class f {
    private final SimpleDateFormat format;

    public f() {
        format = new SimpleDateFormat();
    }

    public f(String pattern) {
        format = new SimpleDateFormat(pattern);
    }

    public String a(Date date) {
        return format.format(date);
    }

    public Date b(String text) throws e {
        try {
            return format.parse(text);
        } catch (ParseException ex) {
            // Only the message is kept; the framework's parse exception, like
            // java.text.ParseException, also carries an error offset.
            throw new e(ex.getMessage());
        }
    }

    public void c(String pattern) {
        format.applyPattern(pattern);
    }
}
