/* Stand-in for the framework's data-changed listener. */
package com.codename1.o.b;

public interface d {
    void a(int type, int index);
}
