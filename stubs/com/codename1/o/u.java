/* Stand-in for the framework's form: a container with a title and a toolbar; cL() shows it, so
 * the host prints and taps it. */
package com.codename1.o;

public class u extends n {
    private static u shownForm;
    private String title = "";
    private final am toolbar = new am();

    public u() {
    }

    public void b(String title) {
        this.title = title;
    }

    public am cK() {
        return toolbar;
    }

    public void cL() {
        shownForm = this;
    }

    // The host's side.

    public String title() {
        return title;
    }

    public static u shownForm() {
        return shownForm;
    }
}
