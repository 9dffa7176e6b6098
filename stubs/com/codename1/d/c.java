/* Stand-in for the framework's multi button: a container the app only tests for. */
package com.codename1.d;

public class c extends com.codename1.o.n {
}
