/* Stand-in for the framework's action event: the component it came from. */
package com.codename1.o.b;

public class a {
    private final com.codename1.o.l source;

    public a(com.codename1.o.l source) {
        this.source = source;
    }

    public com.codename1.o.l f() {
        return source;
    }
}
