/*
 * Routes Android activity callbacks to one of two targets chosen by a mode index. In mode 0 it
 * keeps an ActivityProvider's weak reference pointing at the most recently created, started or
 * resumed activity, and drops it when that same activity pauses or stops. In any other mode it
 * forwards start, resume, pause and stop to a ProcessLifecycleOwner. The target is stored as
 * Object and cast on every call, so its type must match the mode.
 */
package app.logging;

import android.app.Activity;
import android.os.Bundle;

import com.smaato.sdk.core.util.ActivityLifecycleCallbacksAdapter;

import java.lang.ref.WeakReference;

/**
 * Activity callbacks that either track the current activity of an ActivityProvider (index 0)
 * or forward the events to a ProcessLifecycleOwner.
 */
public final class b_2 extends ActivityLifecycleCallbacksAdapter {

    /**
     * Mode selector: 0 means the target is an ActivityProvider, and any other value means a
     * ProcessLifecycleOwner.
     */
    public final int b;

    /**
     * Target that receives the updates; if its type disagrees with b, each callback throws
     * ClassCastException.
     */
    public final Object c;

    public b_2(Object obj, int i) {
        super();
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int i = this.b;
        Object obj = this.c;
        switch (i) {
            case 0:
                ((ActivityProvider) obj).activityWeakReference = new WeakReference<>(activity);
                return;
            default:
                ((ProcessLifecycleOwner) obj).activityStarted();
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int i = this.b;
        Object obj = this.c;
        switch (i) {
            case 0:
                ActivityProvider activityProvider = (ActivityProvider) obj;
                // Clears only when the stopping activity is the one tracked. If B started before A
                // stops, the reference already holds B, so A's stop leaves it in place.
                if (activityProvider.activityWeakReference.get() == activity) {
                   activityProvider.activityWeakReference.clear();
                }
                return;
            default:
                ((ProcessLifecycleOwner) obj).activityStopped();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int i = this.b;
        Object obj = this.c;
        switch (i) {
            case 0:
                ((ActivityProvider) obj).activityWeakReference = new WeakReference<>(activity);
                return;
            default:
                ((ProcessLifecycleOwner) obj).activityResumed();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int i = this.b;
        Object obj = this.c;
        switch (i) {
            case 0:
                ActivityProvider activityProvider = (ActivityProvider) obj;
                // Same identity check as on stop, so pausing an older activity never drops a newer
                // one.
                if (activityProvider.activityWeakReference.get() == activity) {
                   activityProvider.activityWeakReference.clear();
                }
                return;
            default:
                ((ProcessLifecycleOwner) obj).activityPaused();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int i = this.b;
        Object obj = this.c;
        switch (i) {
            case 0:
                ((ActivityProvider) obj).activityWeakReference = new WeakReference<>(activity);
                return;
            default:
                // Outside mode 0, creation goes to the inherited callback rather than to
                // ProcessLifecycleOwner.
                super.onActivityCreated(activity, bundle);
                return;
        }
    }
}
