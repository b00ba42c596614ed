package callbacks

/**
 * Listener of a banner or native ad load in an IkmWidgetAdView (the SDK's widget load listener; the
 * app and the SDK subclass it under several names). Every callback is a no-op by default, so a
 * subclass overrides only what it needs and may call super.
 */
abstract class AdsLoadedCallback {
    /** The ad has loaded and is shown in the widget. */
    open fun onAdsLoaded() {}

    /** No ad could be loaded or shown for the placement. */
    open fun onAdsLoadFail() {}

    /** The user clicked the shown ad. */
    open fun onAdClick() {}
}
