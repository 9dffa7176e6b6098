/* Stand-in for the framework's text area: keeps its text and whether it may be edited. */
package com.codename1.o;

public class ak extends l {
    private String text = "";
    private boolean editable = true;

    public ak() {
    }

    public ak(int rows, int columns) {
    }

    public void b(String text) {
        this.text = text;
    }

    public String r() {
        return text;
    }

    public void c(boolean editable) {
        this.editable = editable;
    }

    public void s(int columns) {
    }

    public void t(int rows) {
    }

    // The host's side.

    public boolean isEditable() {
        return editable;
    }
}
