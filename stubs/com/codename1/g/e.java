/* Stand-in for the framework's parse error. */
package com.codename1.g;

public class e extends Exception {

    public e(String message) {
        super(message);
    }
}
