// Stand-in for the Supersonic SDK's factory: not the real service; a() gives the one ad manager.
package com.supersonic.c.e;

public class am {
    private static final al MANAGER = new al();

    public static al a() {
        return MANAGER;
    }
}
