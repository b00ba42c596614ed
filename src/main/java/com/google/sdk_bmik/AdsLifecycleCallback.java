/*
 * Reacts to the show lifecycle of full-screen ads by reloading the CoreController singleton,
 * clearing the shared CoreController2 loading flag, and for users who are not pro, switching
 * overlay views in the current activity. The activity is reached through a value held by
 * CoreController2: it is cast to RefreshListener, and that payload is cast to MyApp. A show hides
 * two overlays and shows a third. A dismiss makes all three visible again. The failure and timeout
 * paths change no views and only reset loading state, and the failure path also reloads.
 */
package com.google.sdk_bmik;

import core.CoreController;
import listener.AdsShowCallback;
import app.purchase.RefreshListener;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.R;
import android.view.View;

public final class AdsLifecycleCallback implements AdsShowCallback {

    @Override
    public void onAdsShowed(int type) {
        var config= CoreController.getInstance();
        config.reload();

        DebugLog.logDebug("sdkLifecycle,onAdsShowed");
        // The flag is cleared before the pro check, so it is reset for every user, including those
        // whose overlays are left alone.
        CoreController2.loadingAds = false;

        var listener = CoreController2.f;
        if (listener != null) {
            // The payload must be a MyApp; any other type throws ClassCastException here.
            var applicationListener = (MyApp) ((RefreshListener) listener).payload;
            if (!IAPHelper.getIsPro(applicationListener.currentActivity)) {
                // Each overlay id is looked up in the window's root view and changed only if it is
                // found, so a screen whose layout lacks an overlay is skipped silently.
                var activityView =
                    applicationListener.currentActivity.getWindow().getDecorView().getRootView();
                if (activityView != null && activityView.findViewById(R.id.ad_overlay_hide_first) != null) {
                    activityView.findViewById(R.id.ad_overlay_hide_first).setVisibility(View.GONE);
                }

                if (activityView != null && activityView.findViewById(R.id.ad_overlay_hide_second) != null) {
                    activityView.findViewById(R.id.ad_overlay_hide_second).setVisibility(View.GONE);
                }

                if (activityView != null && activityView.findViewById(R.id.ad_overlay_show) != null) {
                    activityView.findViewById(R.id.ad_overlay_show).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onAdsDismiss() {
        // The steps are the same as in onAdsShowed except for order: the flag is cleared before
        // the reload rather than after it.
        CoreController2.loadingAds = false;
        CoreController.getInstance().reload();
        DebugLog.logDebug("sdkLifecycle,onAdsDismiss");

        var listener = CoreController2.f;
        if (listener != null) {
            var applicationListener = (MyApp) ((RefreshListener) listener).payload;
            if (!IAPHelper.getIsPro(applicationListener.currentActivity)) {
                var activityView =
                    applicationListener.currentActivity.getWindow().getDecorView().getRootView();
                // Undoes the hiding done in onAdsShowed, so both hide overlays come back once the
                // ad is closed.
                if (activityView != null && activityView.findViewById(R.id.ad_overlay_hide_first) != null) {
                    activityView.findViewById(R.id.ad_overlay_hide_first).setVisibility(View.VISIBLE);
                }

                if (activityView != null && activityView.findViewById(R.id.ad_overlay_hide_second) != null) {
                    activityView.findViewById(R.id.ad_overlay_hide_second).setVisibility(View.VISIBLE);
                }

                if (activityView != null && activityView.findViewById(R.id.ad_overlay_show) != null) {
                    activityView.findViewById(R.id.ad_overlay_show).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onAdsShowFail(int code) {
        // No overlay is touched on failure, and loading state is cleared through clearLoadingAds()
        // rather than by writing the field directly.
        CoreController.getInstance().reload();
        var listener = CoreController2.getCallback();
        if (listener != null) {
            MyApp app = (MyApp) ((RefreshListener) listener).payload;
        }

        CoreController2.clearLoadingAds();
        DebugLog.logDebug("sdkLifecycle,onAdsShowFail code=" + code);
    }

    @Override
    public void onAdsShowTimeout() {
        var listener = CoreController2.f;
        if (listener != null) {
            MyApp app = (MyApp) ((RefreshListener) listener).payload;
        }
        // A timeout only clears the flag; it neither reloads the config nor changes any view.
        CoreController2.loadingAds = false;
    }
}
