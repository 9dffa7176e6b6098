/* Stand-in for the framework's table model. */
package com.codename1.o.i;

public interface e {
    Object b(int row, int column);

    boolean a(int row, int column);

    int c();

    int d();

    String e(int column);
}
