/*
 * Runs the base AdsActionBase tracking for each failure or show, then notifies an optional
 * AdsLoadedCallback and hides an optional view. The view is hidden on both outcomes. The handle
 * methods let callers that use load-result names reach the same paths.
 */
package com.google.sdk_bmik;

import android.view.View;

import callbacks.AdsLoadedCallback;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class ViewVisibilityAdListener extends AdsActionBase {

    public final AdsLoadedCallback listener;
    public final View view;

    public ViewVisibilityAdListener(String adPlacement, AdsLoadedCallback loadListener, View view,
                             ActionAdsName action, String tracking, AdsScriptName scriptName) {
        super(adPlacement, action, tracking, scriptName);
        this.listener = loadListener;
        this.view = view;
    }

    @Override
    public void trackFailed(boolean result) {
        super.trackFailed(result);

        // The listener is null-checked here, so a null listener only skips the notification.
        if (listener != null) {
            listener.onAdsLoadFail();
        }

        if (view != null) {
            try {
                // setVisibility is guarded on the failure path; an exception is wrapped in a
                // Result failure and goes no further.
                view.setVisibility(View.GONE);
            } catch (Throwable e) {
                // failure to hide the view is swallowed
                kotlin.ResultKt.createFailure(e);
            }
        }

    }

    @Override
    public void trackShowed(boolean result) {
        super.trackShowed(result);
        if (listener != null) {
            listener.onAdsLoaded();
        }

        if (view != null) {
            // On success the hide is not guarded, so an exception from setVisibility propagates.
            view.setVisibility(View.GONE);
        }

    }

    /** The load-result names AdCallbackForwarder calls. */
    public void handleAdFailedToLoad(boolean result) { trackFailed(result); }

    /**
     * Same path as trackShowed, so the listener is notified and the view is hidden.
     */
    public void handleAdLoaded(boolean result) { trackShowed(result); }
}
