package app.logging;

import android.os.Handler;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Passes a handler to one of ProcessLifecycleOwner's handler callbacks; the index selects which one.
 */
public final class f_2 implements Consumer {
    public final int a;

    public final ProcessLifecycleOwner b;

    public f_2(ProcessLifecycleOwner owner, int index) {
        this.a = index;
        this.b = owner;
    }

    @Override
    public final void accept(Object handler) {
        // Index 0 calls b, and every other index calls c. A non-Handler argument fails with
        // ClassCastException.
        switch (a) {
            case 0:
                ProcessLifecycleOwner.b(b, (Handler) handler);
                break;
            default:
                ProcessLifecycleOwner.c(b, (Handler) handler);
        }
    }
}
