/*
 * Binds an AndroidXLifecycle and an index into a Consumer that hands each observer to the one
 * static AndroidXLifecycle method that index picks.
 */
package app.logging;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Passes an observer to one of AndroidXLifecycle's notify methods; the index selects which one.
 */
public final class c_2 implements Consumer {

    /**
     * Set once in the constructor, so each instance always calls the same method.
     */
    public final int a;

    public final AndroidXLifecycle b;

    public c_2(AndroidXLifecycle lifecycle, int index) {
        this.a = index;
        this.b = lifecycle;
    }

    @Override
    public final void accept(Object observer) {
        // Indices 0 to 4 map to explicit methods, and every other value reaches the default. An
        // argument that is not an Observer fails the cast with ClassCastException.
        switch (a) {
            case 0:
                AndroidXLifecycle.c(b, (Lifecycle.Observer) observer);
                break;
            case 1:
                AndroidXLifecycle.b(b, (Lifecycle.Observer) observer);
                break;
            case 2:
                AndroidXLifecycle.f(b, (Lifecycle.Observer) observer);
                break;
            case 3:
                AndroidXLifecycle.k(b, (Lifecycle.Observer) observer);
                break;
            case 4:
                AndroidXLifecycle.e(b, (Lifecycle.Observer) observer);
                break;
            default:
                AndroidXLifecycle.j(b, (Lifecycle.Observer) observer);
                break;
        }
    }
}
