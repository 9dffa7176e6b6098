/* Stand-in for the framework's list model, as the combo box hands it out. */
package com.codename1.o;

public interface x {
    Object a(int index);

    int b();
}
