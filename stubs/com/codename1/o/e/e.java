/* Stand-in for the framework's layered layout: its insets and references are not laid out. */
package com.codename1.o.e;

public class e extends c {

    public e a(com.codename1.o.l cmp, String insets) {
        return this;
    }

    public e b(com.codename1.o.l cmp, String references) {
        return this;
    }

    public e c(com.codename1.o.l cmp, String referencePositions) {
        return this;
    }
}
