/*
 * Intercepts back presses for IkmInterAdActivity. While isAdShowing is true the press is consumed
 * and ignored; otherwise the activity finishes.
 */
package com.google.sdk_bmik;

import androidx.activity.OnBackPressedCallback;

import com.meltato.android.sdk.activity.IkmInterAdActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final IkmInterAdActivity activity;

    public BackPressCallback(IkmInterAdActivity ikmInterAdActivity) {
        // Passing true creates the callback enabled, so it handles back presses as soon as it is
        // registered.
        super(true);
        this.activity = ikmInterAdActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        IkmInterAdActivity activity = this.activity;
        if (activity.isAdShowing) {
            return;
        }
        activity.finish();
    }
}
