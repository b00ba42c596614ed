/*
 * Back-press handler for the open-ad activity, enabled from creation: a back press closes the
 * activity only when no ad is showing, and is otherwise consumed with no effect.
 */
package com.google.sdk_bmik;

import androidx.activity.OnBackPressedCallback;

import com.meltato.android.sdk.activity.IkmOpenAdActivity;

public final class OpenAdBackCallback extends OnBackPressedCallback {
    public final IkmOpenAdActivity activity;

    public OpenAdBackCallback(IkmOpenAdActivity ikmOpenAdActivity) {
        super(true);
        this.activity = ikmOpenAdActivity;
    }

    @Override
    public void handleOnBackPressed() {
        if (!this.activity.isAdShowing) {
            this.activity.finish();
        }
    }
}
