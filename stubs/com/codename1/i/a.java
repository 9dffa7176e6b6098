/* Stand-in for the framework's local notification: id, title and body, printed when the display
 * schedules it. */
package com.codename1.i;

public class a {
    private String id;
    private String title;
    private String body;

    public void d(String id) {
        this.id = id;
    }

    public void b(String title) {
        this.title = title;
    }

    public void a(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return id + " \"" + title + "\" \"" + body + "\"";
    }
}
