/* Stand-in for the framework's toolbar: a title component, side-menu components (its children)
 * and side-menu commands the host taps by name. */
package com.codename1.o;

import java.util.LinkedHashMap;
import java.util.Map;

public class am extends n {
    private l titleComponent;
    private final Map<String, com.codename1.o.b.b> commands = new LinkedHashMap<>();

    public void c(l title) {
        titleComponent = title;
    }

    public void v(l cmp) {
        a(cmp);
    }

    public void a(String name, char icon, com.codename1.o.b.b listener) {
        commands.put(name, listener);
    }

    // The host's side.

    public l titleComponent() {
        return titleComponent;
    }

    public Map<String, com.codename1.o.b.b> commands() {
        return commands;
    }
}
