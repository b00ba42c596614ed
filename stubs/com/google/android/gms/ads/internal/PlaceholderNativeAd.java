// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: placeholder ads, no network.
package com.google.android.gms.ads.internal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;

/** The native ad the stand-in's AdLoader delivers: fixed texts, a green icon, a blue image, no video. */
public final class PlaceholderNativeAd extends NativeAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private final Image icon = new Image() {
        private final Drawable drawable = new ColorDrawable(Color.rgb(0x34, 0xA8, 0x53));

        @Override
        public Drawable getDrawable() {
            return drawable;
        }

        @Override
        public Uri getUri() {
            return null;
        }

        @Override
        public double getScale() {
            return 1.0;
        }
    };
    private final MediaContent mediaContent = new MediaContent() {
        private final VideoController videoController = new VideoController();
        private Drawable mainImage = new ColorDrawable(Color.rgb(0x42, 0x85, 0xF4));

        @Override
        public float getAspectRatio() {
            return 16f / 9f;
        }

        @Override
        public float getDuration() {
            return 0f;
        }

        @Override
        public boolean hasVideoContent() {
            return false;
        }

        @Override
        public VideoController getVideoController() {
            return videoController;
        }

        @Override
        public Drawable getMainImage() {
            return mainImage;
        }

        @Override
        public void setMainImage(Drawable image) {
            mainImage = image;
        }
    };

    @Override
    public String getHeadline() {
        return "Test Ad";
    }

    @Override
    public String getBody() {
        return "A placeholder native ad from the Mobile Ads stand-in.";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public Image getIcon() {
        return icon;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * The listener is dropped, so native ads here never fire a paid event, unlike the real SDK.
     */
    @Override
    public void setOnPaidEventListener(OnPaidEventListener listener) {}

    /**
     * Releases nothing, while the real destroy frees the ad's resources.
     */
    @Override
    public void destroy() {}
}
