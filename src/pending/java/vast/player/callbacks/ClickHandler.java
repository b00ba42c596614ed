/*
 * Opens the URL of a VAST video click in the background at most once. A missing URL falls back to
 * the click-through of the ad's video clicks. The URL and both callbacks go to the link handler,
 * wrapped in callback objects.
 */
package vast.player.callbacks;

import android.text.TextUtils;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.concurrent.atomic.AtomicReference;

import links.LinkCallback;

public final class ClickHandler {
    /**
     * Set to true when a URL is handed to the link handler. This class only sets it to true, and
     * while it is true later clicks return without opening anything.
     */
    public final AtomicReference<Boolean> clickHandled = new AtomicReference(false);
    public final LinkHandler linkHandler;
    public final Logger logger;

    public final VideoClicks videoClicks;

    public ClickHandler(
        Logger logger,
        LinkHandler linkHandler,
        VideoClicks videoClicks
    ) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.logger = Objects.requireNonNull(logger);
        // Unlike the other two dependencies this may be null; the fallback below checks it.
        this.videoClicks = videoClicks;
    }

    public final void handleClick(String clickUrl, Runnable onSuccess, Runnable onError) {
        String url = clickUrl;
        // Example: with an empty clickUrl and a clickThrough whose uri is set, that uri is opened
        // instead.
        if (TextUtils.isEmpty(url)) {
            // Fall back to the click-through URL of the video clicks
            VideoClicks videoClicks = this.videoClicks;
            VastBeacon clickThrough = videoClicks == null ? null : videoClicks.clickThrough;
            url = clickThrough == null ? null : clickThrough.uri;
        }

        // When neither source gives a URL the error is only logged; neither onSuccess nor onError
        // runs.
        if (TextUtils.isEmpty(url)) {
            this.logger.error(LogDomain.VAST, "Cannot handle click due to a missing URL", new Object[0]);
        } else {
            if (url == null) {
                onSuccess.run();
            } else if (!this.clickHandled.get()) {
                this.clickHandled.set(true);
                // onSuccess and onError are not run here; they are passed inside the callback
                // objects that the link handler receives.
                LinkCallback onSuccessCallback = new LinkCallback(4, this, onSuccess);
                com.smaato.sdk.video.vast.tracking.c_2 onFailureCallback = new com.smaato.sdk.video.vast.tracking.c_2(this, 1, onError, url);

                this.linkHandler.handleUrlOnBackGround(url, onSuccessCallback, onFailureCallback);
            }
        }
    }
}
