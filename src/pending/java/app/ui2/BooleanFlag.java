/*
 * Keeps one process-wide boolean in a static field behind the flag-store interface. Reading it
 * before any set throws instead of returning a default.
 */
package app.ui2;

public final class BooleanFlag implements flags.FlagStore {

    public static final BooleanFlag INSTANCE = new BooleanFlag();

    /**
     * Null until the first set call, and shared by every instance.
     */
    public static Boolean value;

    @Override
    public final void set(boolean enabled) {
        value = Boolean.valueOf(enabled);
    }

    @Override
    public final boolean get() {
        Boolean bool = value;
        if (bool != null) {
            return bool.booleanValue();
        }
        // Reached only when get runs before any set.
        throw new IllegalStateException("Required value was null.".toString());
    }
}
