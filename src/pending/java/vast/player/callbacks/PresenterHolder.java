/*
 * Wraps a presenter as a PresenterProvider; other callbacks reach the presenter through its public
 * field.
 */
package vast.player.callbacks;

import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;

public final class PresenterHolder implements PresenterProvider {
    public final VastVideoPlayerPresenter presenter;

    public PresenterHolder(VastVideoPlayerPresenter presenter) {
        this.presenter = presenter;
    }
}
