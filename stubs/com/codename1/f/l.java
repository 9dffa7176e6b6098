/* Stand-in for the framework's log: prints the error on one line. */
package com.codename1.f;

public class l {

    public static void a(Throwable error) {
        System.out.println("log: " + error);
    }
}
