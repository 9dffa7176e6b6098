/* Stand-in for the framework's container: holds its children in order and its layout. */
package com.codename1.o;

import java.util.ArrayList;
import java.util.List;

public class n extends l {
    private final List<l> children = new ArrayList<>();
    private com.codename1.o.e.c layout;

    public n() {
    }

    public n(com.codename1.o.e.c layout) {
        this.layout = layout;
    }

    public void a(com.codename1.o.e.c layout) {
        this.layout = layout;
    }

    public void a(l cmp) {
        cmp.ac();
        children.add(cmp);
        cmp.setParent(this);
    }

    public void n(l cmp) {
        a(cmp);
    }

    public com.codename1.o.e.c f() {
        return layout;
    }

    /** The nearest multi or span button above, else null. */
    public n r() {
        for (n parent = ad(); parent != null; parent = parent.ad()) {
            if (parent instanceof com.codename1.d.c || parent instanceof com.codename1.d.d) {
                return parent;
            }
        }
        return null;
    }

    /** Nothing scrolls: the screen is printed whole. */
    public void B(boolean scrollableX) {
    }

    public void C(boolean scrollableY) {
    }

    // The host's side.

    public List<l> components() {
        return children;
    }

    void removeChild(l cmp) {
        children.remove(cmp);
        cmp.setParent(null);
    }
}
