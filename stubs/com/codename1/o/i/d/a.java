/* Stand-in for the framework's table constraint: keeps the width; nothing lays it out. */
package com.codename1.o.i.d;

public class a {
    private int widthPercentage = -1;

    public void c(int widthPercentage) {
        this.widthPercentage = widthPercentage;
    }
}
