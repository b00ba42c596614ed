// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: placeholder ads, no network.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import java.util.function.Supplier;

/** The state a loaded full-screen ad keeps (unit id, callbacks, response); the public ad classes hold one. */
public final class FullScreenAd {
    public final String adUnitId;
    public final ResponseInfo responseInfo = new ResponseInfo();
    public FullScreenContentCallback fullScreenContentCallback;
    public OnPaidEventListener onPaidEventListener;

    public FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads on the main looper: the ad made by factory, or a no-fill error while the test switch is on. */
    public static <T> void load(Supplier<T> factory, AdLoadCallback<? super T> callback) {
        StandInAds.post(() -> {
            if (StandInAds.loadFailure) {
                callback.onAdFailedToLoad(StandInAds.noFill());
            } else {
                callback.onAdLoaded(factory.get());
            }
        });
    }
}
