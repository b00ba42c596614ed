/*
 * AdsActionBase subclass that runs the base tracking first. It then tells an AdsLoadedCallback
 * whether the ad failed or was shown, and hides the given container in both cases.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

import app.ads.banner.PassThroughAdListener;
import callbacks.AdsLoadedCallback;

public final class ViewAdsHolder extends AdsActionBase {
    public final AdsLoadedCallback adsListener;
    public final View container;

    public ViewAdsHolder(String str, PassThroughAdListener passThroughAdListener, ViewGroup viewGroup, ActionAdsName actionAdsName, String str2, AdsScriptName adsScriptName) {
        super(str, actionAdsName, str2, adsScriptName);
        this.adsListener = passThroughAdListener;
        this.container = viewGroup;
    }

    @Override
    public final void trackFailed(boolean z) {
        super.trackFailed(z);
        // The listener is told of the failure before the container is hidden.
        this.adsListener.onAdsLoadFail();
        View view = this.container;
        if (view != null) {
            try {
                // GONE, so the container takes no layout space. An exception here is
                // logged and does not escape.
                view.setVisibility(View.GONE);
            } catch (Throwable th) {
                kotlin.ResultKt.createFailure(th);
            }
        }
    }

    @Override
    public final void trackShowed(boolean z) {
        super.trackShowed(z);
        // Success also hides the container. Here setVisibility is not wrapped, so an exception
        // from it reaches the caller.
        this.adsListener.onAdsLoaded();
        View view = this.container;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
