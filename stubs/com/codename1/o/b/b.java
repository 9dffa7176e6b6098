/* Stand-in for the framework's action listener. */
package com.codename1.o.b;

public interface b {
    void a(com.codename1.o.b.a event);
}
