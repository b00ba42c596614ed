/*
 * Exposes the integer constant NONE, whose value is 0.
 */
package app.util;

import java.util.HashMap;

public abstract class Defaults {
    public static final int NONE;

    static {
        NONE = 0;
        new HashMap();
    }
}
