/* Stand-in for the framework's font icon: an image nothing draws. */
package com.codename1.o;

public class t extends w {

    public static t a(char icon, k style) {
        return new t();
    }

    public static t a(char icon, String uiid, float size) {
        return new t();
    }

    public static void a(y label, char icon) {
        label.e(new t());
    }
}
