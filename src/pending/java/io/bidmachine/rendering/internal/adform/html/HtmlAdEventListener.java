/*
 * Adapts the MRAID view's callbacks for one HTML ad. Lifecycle results (page loaded, shown, load
 * or show failure, expiry) go to the AdsCallbackHelper with the ad as source. User intentions
 * (close, custom-close sync, opening a URL) go to the EventHandler. Each failure is rewrapped by
 * copying only the MraidError message into a rendering Error. Video, orientation, MRAID-loaded and
 * expanded notices are ignored, and expand and resize requests both get false.
 */
package io.bidmachine.rendering.internal.adform.html;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import errors.MraidError;
import io.bidmachine.rendering.internal.adform.AdsCallbackHelper;
import io.bidmachine.rendering.internal.event.EventHandler;
import io.bidmachine.rendering.model.Error;
import mraid.MraidAdView;
import mraid.MraidAdViewListener;
import mraid.MraidOrientationProperties;
import mraid.MraidResizeData;
import mraid.MraidResizeProperties;

public class HtmlAdEventListener implements MraidAdViewListener {

    @NonNull
    private final AdsListener ad;
    @NonNull
    private final AdsCallbackHelper listener;
    @NonNull
    private final EventHandler eventHandler;

    public HtmlAdEventListener(@NonNull AdsListener ad, @NonNull AdsCallbackHelper listener, @NonNull EventHandler eventHandler) {
        this.ad = ad;
        this.listener = listener;
        this.eventHandler = eventHandler;
    }

    @Override
    public void onSyncCustomCloseIntention(@NonNull MraidAdView mraidAdView, boolean hasCustomClose) {
        // The flag is passed straight through each time the creative reports it, with no state
        // kept here.
        eventHandler.onSyncCustomClose(hasCustomClose);
    }

    @Override
    public void onCloseIntention(@NonNull MraidAdView mraidAdView) {
        eventHandler.onClose();
    }

    @Override
    public void onMraidAdViewLoadFailed(@NonNull MraidAdView mraidAdView, @NonNull MraidError e) {
        // Only the message crosses over; any other fields of MraidError are dropped.
        listener.onAdLoadFailed(ad, new Error(e.message));
    }

    @Override
    public void onMraidAdViewPageLoaded(@NonNull MraidAdView mraidAdView,
                                        @NonNull String url,
                                        @NonNull WebView webView,
                                        boolean isAutoClick) {
        // Every page-load callback counts as a successful load, whatever the url or isAutoClick
        // value, so a second page load would send onAdLoaded again.
        listener.onAdLoaded(ad);
    }

    @Override
    public void onMraidAdViewExpired(@NonNull MraidAdView mraidAdView, @NonNull MraidError reason) {
        listener.onAdExpired(ad, new Error(reason.message));
    }

    @Override
    public boolean onExpandIntention(@NonNull MraidAdView mraidAdView,
                                     @NonNull WebView webView,
                                     @Nullable MraidOrientationProperties expandProperties,
                                     boolean isAutoClick) {
        // Returns false without touching the view or the properties; this listener sets up no
        // expanded state.
        return false;
    }

    @Override
    public void onMraidAdViewShowFailed(@NonNull MraidAdView mraidAdView, @NonNull MraidError e) {
        listener.onAdShowFailed(ad, new Error(e.message));
    }

    @Override
    public void onPlayVideoIntention(@NonNull MraidAdView mraidAdView, @NonNull String url) {
    }

    @Override
    public void onOpenBrowserIntention(@NonNull MraidAdView mraidAdView, @NonNull String url) {
        // The URL is handed on unchanged; how it is opened is up to EventHandler.onOpenUrl.
        eventHandler.onOpenUrl(url);
    }

    @Override
    public void onMraidLoadedIntention(@NonNull MraidAdView mraidAdView) {
    }

    @Override
    public void onMraidAdViewShown(@NonNull MraidAdView mraidAdView) {
        listener.onAdShown(ad);
    }

    @Override
    public void onChangeOrientationIntention(@NonNull MraidAdView mraidAdView, @NonNull MraidOrientationProperties orientationProperties) {
    }

    @Override
    public void onExpanded(@NonNull MraidAdView mraidAdView) {
    }

    @Override
    public boolean onResizeIntention(@NonNull MraidAdView mraidAdView,
                                     @NonNull WebView webView,
                                     @NonNull MraidResizeProperties resizeProperties,
                                     @NonNull MraidResizeData resizeData) {
        return false;
    }
}
