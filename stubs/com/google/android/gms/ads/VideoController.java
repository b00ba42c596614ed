// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: placeholder ads, no network.
package com.google.android.gms.ads;

/** The stand-in's ads have no video: hasVideoContent() is false and the callbacks are never called. */
public final class VideoController {
    private VideoLifecycleCallbacks callbacks;
    private boolean muted = true;

    /** Not public in the real SDK. */
    public VideoController() {}

    public boolean hasVideoContent() {
        return false;
    }

    public void mute(boolean mute) {
        muted = mute;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {}

        public void onVideoPlay() {}

        public void onVideoPause() {}

        public void onVideoEnd() {}

        public void onVideoMute(boolean muted) {}
    }
}
