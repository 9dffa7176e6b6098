/* Stand-in for the framework's mail message: its body. */
package com.codename1.h;

public class a {
    private final String body;

    public a(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return body;
    }
}
