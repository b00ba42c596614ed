/*
 * Back-press handler for the open-ad activity. It is enabled from construction and finishes the
 * activity unless the activity's backPressBlocked flag is set.
 */
package com.google.sdk_bmik;

import androidx.activity.OnBackPressedCallback;

import com.meltato.android.sdk.activity.IkmOpenAdActivity;

public final class OpenAdBackPressCallback extends OnBackPressedCallback {

    public final IkmOpenAdActivity activity;

    public OpenAdBackPressCallback(IkmOpenAdActivity ikmOpenAdActivity) {
        super(true);
        this.activity = ikmOpenAdActivity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        IkmOpenAdActivity ikmOpenAdActivity = activity;
        // While the flag is set, the press is consumed and nothing happens.
        if (!ikmOpenAdActivity.backPressBlocked) {
            ikmOpenAdActivity.finish();
        }
    }
}
