/* Stand-in for the framework's layout base; nothing is laid out. */
package com.codename1.o.e;

public abstract class c {
}
