/*
 * Extends AdsActionBase tracking with a load callback and a view to hide. After the base tracking
 * runs, a failure is reported through onAdsLoadFail and a showing through onAdsLoaded, and in both
 * cases the view is set to GONE.
 */
package com.google.sdk_bmik;

import android.view.View;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

import callbacks.AdsLoadedCallback;

public final class ViewAdsCallback extends AdsActionBase {
    public final AdsLoadedCallback listener;
    public final View view;
    public ViewAdsCallback(String tag, AdsLoadedCallback adListener2, View view, ActionAdsName actionAdsName, String screenName, AdsScriptName scriptName) {
        super(tag, actionAdsName, screenName, scriptName);
        this.listener = adListener2;
        this.view = view;
    }

    @Override
    public final void trackFailed(boolean z) {
        super.trackFailed(z);
        AdsLoadedCallback adListener2 = this.listener;
        if (adListener2 != null) {
            adListener2.onAdsLoadFail();
        }
        View view = this.view;
        if (view != null) {
            // Any exception from hiding the view is caught and discarded.
            try {
                view.setVisibility(View.GONE);
            } catch (Throwable e) {
                kotlin.ResultKt.createFailure(e);
            }
        }
    }

    @Override
    public final void trackShowed(boolean z) {
        super.trackShowed(z);
        // The callback and the view are both optional, and each is skipped when null.
        AdsLoadedCallback adListener2 = this.listener;
        if (adListener2 != null) {
            adListener2.onAdsLoaded();
        }
        View view = this.view;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

}
