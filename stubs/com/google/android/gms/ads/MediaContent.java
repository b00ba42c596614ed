// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: placeholder ads, no network.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    float getAspectRatio();

    float getDuration();

    boolean hasVideoContent();

    VideoController getVideoController();

    Drawable getMainImage();

    void setMainImage(Drawable image);
}
