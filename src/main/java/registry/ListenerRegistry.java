/*
 * Eager singleton: getInstance always returns the same object, and its public listener field stays
 * null until something assigns it.
 */
package registry;

import app.purchase.RefreshListener;

/**
 * Process-wide slot for the purchase refresh listener that BillingListener installs once billing
 * has started.
 */
public final class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    public RefreshListener listener;

    private ListenerRegistry() {
    }

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }
}
