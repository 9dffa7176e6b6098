/* Stand-in for the framework's style: keeps what the app sets; nothing renders it. */
package com.codename1.o;

public class k {
    private int backgroundColor;
    private int backgroundTransparency;
    private int[] padding = new int[4];

    public void a(int rgb) {
        backgroundColor = rgb;
    }

    public void h(int transparency) {
        backgroundTransparency = transparency;
    }

    public void b(int top, int bottom, int left, int right) {
        padding = new int[] {top, bottom, left, right};
    }
}
