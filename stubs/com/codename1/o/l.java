/* Stand-in for the framework's component: keeps its parent, UIID, name, enabled state and style,
 * and which component has the focus. Nothing is rendered; the host prints what it keeps. */
package com.codename1.o;

public class l {
    private static l focusedComponent;
    private n parentContainer;
    private String uiid = "";
    private String name = "";
    private boolean enabled = true;
    private final k style = new k();

    public n ad() {
        return parentContainer;
    }

    /** Themes are not rendered. */
    public void a(com.codename1.o.j.d theme) {
    }

    public void a_(String uiid) {
        this.uiid = uiid;
    }

    public void g(String name) {
        this.name = name;
    }

    public void ac() {
        if (parentContainer != null) {
            parentContainer.removeChild(this);
        }
    }

    public void v(boolean enabled) {
        this.enabled = enabled;
    }

    public k aQ() {
        return style;
    }

    public k aT() {
        return style;
    }

    public k L() {
        return style;
    }

    // The host's side: what it prints and the focus a tap gives.

    void setParent(n parent) {
        parentContainer = parent;
    }

    public String uiid() {
        return uiid;
    }

    public String name() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void focus() {
        focusedComponent = this;
    }

    public static l focused() {
        return focusedComponent;
    }
}
