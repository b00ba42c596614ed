/*
 * Adds UI effects to the AdsActionBase tracking hooks. After the base tracking runs, a failure or
 * show is reported to a required AdsLoadedCallback. The optional view is then hidden on both
 * paths.
 */
package com.google.sdk_bmik;

import android.view.View;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

import callbacks.AdsLoadedCallback;

public final class ViewHidingAdsCallback extends AdsActionBase {
    /**
     * Required, unlike view, which may be null.
     */
    public final AdsLoadedCallback callback;
    public final View view;

    public ViewHidingAdsCallback(String tag, AdsLoadedCallback adsLoadedCallback, View view, ActionAdsName actionAdsName, String str, AdsScriptName adsScriptName) {
        super(tag, actionAdsName, str, adsScriptName);
        this.callback = adsLoadedCallback;
        this.view = view;
    }

    @Override
    public void trackFailed(boolean flag) {
        super.trackFailed(flag);
        // callback is used without a null check, so it must be supplied.
        this.callback.onAdsLoadFail();
        View targetView = this.view;
        if (targetView != null) {
            try {
                // Exceptions from hiding are turned into a discarded failure
                // value, so the failure path does not throw from here.
                targetView.setVisibility(View.GONE);
            } catch (Throwable th) {
                kotlin.ResultKt.createFailure(th);
            }
        }
    }

    @Override
    public void trackShowed(boolean flag) {
        super.trackShowed(flag);
        this.callback.onAdsLoaded();
        View targetView = this.view;
        if (targetView != null) {
            // Unlike on the failure path, an exception from setVisibility here reaches the caller.
            targetView.setVisibility(View.GONE);
        }
    }
}
