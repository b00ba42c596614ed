/*
 * Abstract ad-event listener; its two static helpers forward a close or an impression to the given
 * listener, always passing false as the flag.
 */
package com.google.sdk_bmik;

public abstract class AdClickListener implements AdsListener {

    public abstract void onOpened();

    public abstract void onClicked(boolean flag);

    public abstract void onClosed(boolean flag);

    public abstract void onImpression(boolean flag);

    public static void closeAd(AdClickListener adClickListener) {
        adClickListener.onClosed(false);
    }

    public static void impressionAd(AdClickListener adClickListener) {
        adClickListener.onImpression(false);
    }
}
