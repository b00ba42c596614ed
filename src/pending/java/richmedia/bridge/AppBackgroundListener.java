/*
 * Links app background state to the MRAID presenter's orientation tracking. Going to the
 * background unsubscribes from orientation changes, and returning to the foreground subscribes
 * again, so no changes are tracked while the app is hidden.
 */
package richmedia.bridge;

import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

public final class AppBackgroundListener implements AppBackgroundDetector.Listener {

    public final MraidPresenterImpl presenter;

    public AppBackgroundListener(MraidPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAppEnteredInBackground() {
        this.presenter.unsubscribeFromOrientationChange();
    }

    @Override
    public void onAppEnteredInForeground() {
        this.presenter.subscribeToOrientationChange();
    }
}
