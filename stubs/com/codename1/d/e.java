/* Stand-in for the framework's toast bar: prints the message on one line. */
package com.codename1.d;

public class e {

    public static void a(String message) {
        System.out.println("toast: " + message.replace("\n", "\\n"));
    }
}
