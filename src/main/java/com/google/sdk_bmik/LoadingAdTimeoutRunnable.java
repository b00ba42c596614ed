/*
 * Restarts a two-second timer on the loading activity. It removes the activity's pending timeout
 * runnable from the handler and posts it again with a 2000 ms delay, so each call pushes the
 * deadline back.
 */
package com.google.sdk_bmik;

import android.os.Handler;

import com.meltato.android.sdk.activity.IkmLoadingAdActivity;

public final class LoadingAdTimeoutRunnable implements Runnable {
    public final IkmLoadingAdActivity activity;

    public LoadingAdTimeoutRunnable(IkmLoadingAdActivity ikmLoadingAdActivity) {
        this.activity = ikmLoadingAdActivity;
    }

    // Reschedules the activity's runnable to run again after two seconds.
    @Override
    public final void run() {
        IkmLoadingAdActivity activity = this.activity;
        int count = IkmLoadingAdActivity.instanceCount;
        Handler handler = (Handler) activity.handler.getValue();
        LoadingAdTimeoutRunnable runnable = activity.timeoutRunnable;
        // Each step is skipped when the handler value is null, so with no handler nothing is
        // rescheduled.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        Handler handler1 = (Handler) activity.handler.getValue();
        if (handler1 != null) {
            handler1.postDelayed(runnable, 2000L);
        }
    }
}
