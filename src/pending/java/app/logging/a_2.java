/*
 * Binds an ActivityLifecycle and a fixed index into a Consumer. One class can then serve as
 * several distinct observer callbacks, each handing the observer to a different static
 * ActivityLifecycle method.
 */
package app.logging;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Passes an observer to one of ActivityLifecycle's notify methods; the index selects which one.
 */
public final class a_2 implements Consumer {

    /**
     * Fixed at construction and never changed, so each instance always takes the same branch in
     * accept.
     */
    public final int a;

    public final ActivityLifecycle b;

    public a_2(ActivityLifecycle lifecycle, int index) {
        this.a = index;
        this.b = lifecycle;
    }

    @Override
    public final void accept(Object observer) {
        // Indices 0 to 4 pick explicit methods, and any other value, including negatives, reaches
        // the default branch. An argument that is not a Lifecycle.Observer throws
        // ClassCastException.
        switch (a) {
            case 0:
                ActivityLifecycle.c(b, (Lifecycle.Observer) observer);
                break;
            case 1:
                ActivityLifecycle.k(b, (Lifecycle.Observer) observer);
                break;
            case 2:
                ActivityLifecycle.f(b, (Lifecycle.Observer) observer);
                break;
            case 3:
                ActivityLifecycle.e(b, (Lifecycle.Observer) observer);
                break;
            case 4:
                ActivityLifecycle.b(b, (Lifecycle.Observer) observer);
                break;
            default:
                ActivityLifecycle.j(b, (Lifecycle.Observer) observer);
                break;
        }
    }
}
