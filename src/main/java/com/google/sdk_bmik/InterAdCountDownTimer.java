/*
 * Counts down 11 seconds in 1-second ticks, writing the whole seconds left into an optional
 * TextView. On finish it shows " (X) " and sets the activity's b field to false.
 */
package com.google.sdk_bmik;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.meltato.android.sdk.activity.IkmInterAdActivity;

public final class InterAdCountDownTimer extends CountDownTimer {

    public final TextView countdownView;
    public final IkmInterAdActivity activity;

    public InterAdCountDownTimer(TextView countdownView, IkmInterAdActivity activity) {
        super(11000L, 1000L);
        this.countdownView = countdownView;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisRemaining) {
        TextView views = countdownView;
        if (views != null) {
            // Integer division drops the remainder: 10999 ms left shows "10", and 999 ms shows
            // "0".
            views.setText(String.valueOf(millisRemaining / 1000));
        }
    }

    @Override
    public void onFinish() {
        TextView views = countdownView;
        if (views != null) {
            views.setText(" (X) ");
        }
        activity.b = false;
    }
}
