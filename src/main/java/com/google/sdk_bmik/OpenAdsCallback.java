/*
 * Keeps CoreController's isShowingOpenAds flag in step with open-ad display and relays the end of
 * a display to the listener the controller holds. Dismissal records the last show time, notifies
 * getOpenAdsListener and then clears the first-open listener. A show failure notifies
 * pendingShowListener and then clears it, so it fires at most once; timeouts are ignored.
 */
package com.google.sdk_bmik;

import core.CoreController;
import listener.AdsShowCallback;

public final class OpenAdsCallback implements AdsShowCallback {
    public final CoreController core;

    public OpenAdsCallback(CoreController coreController) {
        this.core = coreController;
    }

    @Override
    public void onAdsDismiss() {
        this.core.isShowingOpenAds = false;
        DebugLog.log("CoreController_ getData open ads: onAdsDismiss,", this.core.getOpenAdsListener() == null);
        // Stored before the listener runs, so it already sees the updated time.
        this.core.setLastShowTime(System.currentTimeMillis());
        AdsShowCallback g = this.core.getOpenAdsListener();
        if (g != null) {
            g.onAdsDismiss();
        }
        this.core.setFirstOpenAdListener((FirstOpenAdListener) null);
    }

    @Override
    public void onAdsShowFail(int adsErrorCode) {
        this.core.isShowingOpenAds = false;
        DebugLog.log("CoreController_ getData open ads: onAdsShowFail");
        AdsShowCallback adsLoadListener = this.core.pendingShowListener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdsShowFail(adsErrorCode);
        }
        this.core.pendingShowListener = null;
    }

    @Override
    public void onAdsShowTimeout() {
    }

    @Override
    public void onAdsShowed(int loadTime) {
        // The flag is set while the ad is on screen and cleared on dismiss.
        this.core.isShowingOpenAds = true;
        DebugLog.log("CoreController_ getData open ads: onAdsShowed");
    }
}
