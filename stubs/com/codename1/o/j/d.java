/* Stand-in for the framework's resources: images by name from the classpath root. */
package com.codename1.o.j;

import java.io.IOException;

public class d {
    private static final d GLOBAL = new d();

    public static d e() {
        return GLOBAL;
    }

    /** The image of that name, or null when there is none. */
    public com.codename1.o.w e(String name) {
        try {
            return com.codename1.o.w.a("/" + name);
        } catch (IOException ex) {
            return null;
        }
    }
}
