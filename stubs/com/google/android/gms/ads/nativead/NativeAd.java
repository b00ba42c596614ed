// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: placeholder ads, no network.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * A native ad. The stand-in's ads carry a headline, a body, a call to action, a coloured icon and an image
 * media content (no video); price, store and star rating are null, as they often are for real ads.
 */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract MediaContent getMediaContent();

    public abstract ResponseInfo getResponseInfo();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
