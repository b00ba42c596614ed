package com.google.sdk_bmik;

import androidx.activity.OnBackPressedCallback;

import com.meltato.android.sdk.activity.IkmInterAdActivity;

/**
 * Registered as enabled, so it intercepts back presses while the activity is shown.
 */
public final class InterAdBackCallback extends OnBackPressedCallback {

    public final IkmInterAdActivity activity;

    public InterAdBackCallback(IkmInterAdActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        IkmInterAdActivity activity = this.activity;
        // While the close block (b) is set, back presses are consumed and nothing happens; the activity
        // is not finished.
        if (!activity.b) {
            activity.finish();
        }
    }
}
