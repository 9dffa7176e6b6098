/* Stand-in for the framework's dialog: a modal show hands the typed-command loop to this dialog
 * and returns only once bP() disposed it. */
package com.codename1.o;

public class p extends u {
    private boolean showing;

    public p() {
    }

    public p(String title) {
        b(title);
    }

    public void E(boolean disposeWhenPointerOutOfBounds) {
    }

    public void s(boolean tactileTouch) {
    }

    /** Shows modal with the given margins (not rendered). */
    public void a(int top, int bottom, int left, int right) {
        showing = true;
        host.Launcher.modal(this);
        showing = false;
    }

    public void bP() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
