/*
 * The show overloads form a chain: onAdsShowed(type, format) calls onAdsShowed(type), which calls
 * onAdShowed(). Overriding any one level therefore still receives every show reported at a more
 * detailed level.
 */
package listener;

/**
 * Callback of a full-screen ad show (open, interstitial, rewarded). Every method has an empty
 * default, so an implementation overrides only the events it reacts to.
 */
public interface AdsShowCallback {
    default void onAdsPreShow() {
    }

    default void onAdReady(int adsType) {
    }

    /** Interstitial and open-ad shows report here; callbacks that only implement onAdShowed() hear of them there. */
    default void onAdsShowed(int adsType) {
        // An override of this method that does not call super stops the event from reaching
        // onAdShowed().
        onAdShowed();
    }

    default void onAdsShowed(int adsType, String format) {
        onAdsShowed(adsType);
    }

    default void onAdShowed() {
    }

    default void onAdsShowFail(int errorCode) {
    }

    default void onAdsShowTimeout() {
    }

    default void onAdsDismiss() {
    }

    default void onAdsRewarded() {
    }
}
