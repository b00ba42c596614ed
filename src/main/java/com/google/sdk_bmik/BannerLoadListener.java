/*
 * Load listener for a banner slot. On failure it hides the optional loading view and the
 * container, then calls onFailed; on success it hides only the loading view and notifies the
 * optional loaded callback. The boolean argument is ignored on both paths.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import callbacks.AdsLoadedCallback;

import kotlin.jvm.functions.Function0;

public final class BannerLoadListener implements AdLoadListener {
    public final View loadingView;
    public final ViewGroup container;
    public final Function0 onFailed;
    public final AdsLoadedCallback loadedCallback;

    public BannerLoadListener(View view, ViewGroup viewGroup, Function0 function0, AdsLoadedCallback adsLoadedCallback) {
        this.loadingView = view;
        this.container = viewGroup;
        this.onFailed = function0;
        this.loadedCallback = adsLoadedCallback;
    }

    @Override // com.google.sdk_bmik.AdLoadCallback2
    public final void onAdFailedToLoad(boolean z10) {
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // Unlike loadingView, the container is not null-checked, so it must be supplied.
        this.container.setVisibility(View.GONE);
        DebugLog.logError("CoreController_ onAdBannerFailed");
        // This runs after both views are hidden, so onFailed sees the slot already collapsed.
        this.onFailed.invoke();
    }

    @Override // com.google.sdk_bmik.AdLoadCallback2
    public final void onAdLoaded(boolean z10) {
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        AdsLoadedCallback adsLoadedCallback = this.loadedCallback;
        if (adsLoadedCallback != null) {
            adsLoadedCallback.onAdsLoaded();
        }
    }
}
