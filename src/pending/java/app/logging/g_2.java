package app.logging;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Passes an observer to one of ViewLifecycle's notify methods; the index selects which one.
 */
public final class g_2 implements Consumer {

    public final int a;

    public final ViewLifecycle b;

    public g_2(ViewLifecycle lifecycle, int index) {
        this.a = index;
        this.b = lifecycle;
    }

    @Override
    public final void accept(Object observer) {
        // Only index 0 calls c. Every other index, not just 1, calls b.
        switch (a) {
            case 0:
                ViewLifecycle.c(b, (Lifecycle.Observer) observer);
                break;
            default:
                ViewLifecycle.b(b, (Lifecycle.Observer) observer);
                break;
        }
    }
}
