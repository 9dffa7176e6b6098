/* Stand-in for the framework's span button: a container the app only tests for. */
package com.codename1.d;

public class d extends com.codename1.o.n {
}
