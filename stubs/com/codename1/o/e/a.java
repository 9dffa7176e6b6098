/* Stand-in for the framework's border layout: wraps a component in a new container. */
package com.codename1.o.e;

public class a extends c {

    public static com.codename1.o.n f(com.codename1.o.l cmp) {
        com.codename1.o.n container = new com.codename1.o.n(new a());
        container.a(cmp);
        return container;
    }
}
