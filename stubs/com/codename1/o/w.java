/* Stand-in for the framework's image: loading checks that the resource is there; nothing is
 * decoded or drawn. */
package com.codename1.o;

import java.io.IOException;

public class w {

    w() {
    }

    public static w a(String path) throws IOException {
        if (w.class.getResource(path) == null) {
            throw new IOException("image not found: " + path);
        }
        return new w();
    }
}
