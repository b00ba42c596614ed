/*
 * Exposes the shared TransitionDefaults singleton as a constant on an otherwise empty interface.
 */
package app.ui2;

public interface PhotoSelectionAdapter {
    public static final TransitionDefaults DEFAULTS = TransitionDefaults.INSTANCE;
}
