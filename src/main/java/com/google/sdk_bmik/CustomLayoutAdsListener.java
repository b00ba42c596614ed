/*
 * Listener adapter that logs each load outcome under the given tag and then forwards the same
 * boolean to an optional HideOnLoadCallback.
 */
package com.google.sdk_bmik;


public final class CustomLayoutAdsListener implements AdLoadListener {
    /**
     * May be null; both callbacks check it before forwarding, so a null listener leaves only the
     * log lines.
     */
    public final HideOnLoadCallback listener;
    public final String tag;

    public CustomLayoutAdsListener(String str, HideOnLoadCallback loadEventsListener) {
        this.tag = str;
        this.listener = loadEventsListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean code) {
        // The tag is placed between the fixed prefix and suffix to form one log message.
        DebugLog.logConcat("NativeAdsController_ showNativeAdsCustomLayout s:", tag, ", onAdFailedToLoad");
        HideOnLoadCallback loadEventsListener = listener;
        if (loadEventsListener != null) {
            loadEventsListener.onAdFailedToLoad(code);
        }
    }

    @Override
    public final void onAdLoaded(boolean isReward) {
        DebugLog.logConcat("NativeAdsController_ showNativeAdsCustomLayout s:", tag, ", onAdLoaded");
        HideOnLoadCallback loadEventsListener = listener;
        if (loadEventsListener != null) {
            loadEventsListener.onAdLoaded(isReward);
        }
    }
}
