/* Stand-in for the framework's label: keeps its text. Icons are not rendered. */
package com.codename1.o;

public class y extends l {
    private String text = "";

    public y() {
    }

    public y(String text) {
        this.text = text;
    }

    public void b(String text) {
        this.text = text;
    }

    public String bz() {
        return text;
    }

    public void e(w icon) {
    }

    public void e(boolean showEvenIfBlank) {
    }
}
