/*
 * Updates the loading screen of IkmInterAdActivity when its ad finishes loading. On success the
 * ad_loading_view is hidden. On failure the loading text shows a failure mark and the activity's
 * countdown timer is stopped.
 */
package com.google.sdk_bmik;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.meltato.android.sdk.activity.IkmInterAdActivity;

import callbacks.AdsLoadedCallback;
import imagine.ai.art.photo.image.generator.R;

public final class InterAdLoadingCallback extends AdsLoadedCallback {
    public final IkmInterAdActivity activity;
    public final TextView loadingView;

    public InterAdLoadingCallback(TextView textView, IkmInterAdActivity activity) {
        this.activity = activity;
        this.loadingView = textView;
    }

    @Override
    public final void onAdsLoadFail() {
        TextView textView = this.loadingView;
        if (textView != null) {
            // The text view is optional; without one the mark is skipped, but the timer and the
            // activity field are still handled.
            textView.setText(" (X) ");
        }
        IkmInterAdActivity activity = this.activity;
        // A failure while cancelling the timer is caught, so the close block is still cleared.
        try {
            CountDownTimer countDownTimer = activity.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }

        this.activity.b = false;
    }

    @Override
    public final void onAdsLoaded() {
        // The view is looked up on each call rather than held, and a missing view is simply
        // ignored.
        View findViewById = this.activity.findViewById(R.id.ad_loading_view);
        if (findViewById != null) {
            findViewById.setVisibility(View.GONE);
        }
    }

}
