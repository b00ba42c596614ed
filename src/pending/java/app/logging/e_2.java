/*
 * Binds a LifecycleAdapter and an index into a Consumer that hands each observer to the one static
 * LifecycleAdapter method that index picks.
 */
package app.logging;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Passes an observer to one of LifecycleAdapter's notify methods; the index selects which one.
 */
public final class e_2 implements Consumer {

    /**
     * Set once in the constructor, so each instance always calls the same method.
     */
    public final int a;

    public final LifecycleAdapter b;

    public e_2(LifecycleAdapter adapter, int index) {
        this.a = index;
        this.b = adapter;
    }

    @Override
    public final void accept(Object observer) {
        // Indices 0 to 4 map to explicit methods, and every other value reaches the default. An
        // argument that is not an Observer fails the cast with ClassCastException.
        switch (a) {
            case 0:
                LifecycleAdapter.c(b, (Lifecycle.Observer) observer);
                break;
            case 1:
                LifecycleAdapter.e(b, (Lifecycle.Observer) observer);
                break;
            case 2:
                LifecycleAdapter.b(b, (Lifecycle.Observer) observer);
                break;
            case 3:
                LifecycleAdapter.k(b, (Lifecycle.Observer) observer);
                break;
            case 4:
                LifecycleAdapter.j(b, (Lifecycle.Observer) observer);
                break;
            default:
                LifecycleAdapter.f(b, (Lifecycle.Observer) observer);
                break;
        }
    }
}
