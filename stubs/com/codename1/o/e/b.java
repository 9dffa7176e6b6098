/* Stand-in for the framework's box layout. */
package com.codename1.o.e;

public class b extends c {

    public b(int axis) {
    }
}
