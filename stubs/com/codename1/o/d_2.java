/* Stand-in for the framework's button: a label whose action listeners a tap fires. */
package com.codename1.o;

import java.util.ArrayList;
import java.util.List;

public class d_2 extends y {
    private final List<com.codename1.o.b.b> listeners = new ArrayList<>();

    public d_2() {
    }

    public d_2(String text) {
        super(text);
    }

    public void a(com.codename1.o.b.b listener) {
        listeners.add(listener);
    }

    public void d(w pressedIcon) {
    }

    public static void c(boolean capsText) {
    }

    // The host's side.

    public void fire() {
        for (com.codename1.o.b.b listener : new ArrayList<>(listeners)) {
            listener.a(new com.codename1.o.b.a(this));
        }
    }
}
