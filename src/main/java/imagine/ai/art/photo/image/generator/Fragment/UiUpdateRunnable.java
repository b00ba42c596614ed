/*
 * Runs a small UI change for RecordsLoadTask on the UI thread. Type 0 hides the fragment's loading
 * animation, but only for a refresh; any other type stops the swipe-refresh spinner. Each view is
 * null-checked first, since either fragment field can be null.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class UiUpdateRunnable implements Runnable {
    public final RecordsLoadTask task;
    public final int type;

    public UiUpdateRunnable(RecordsLoadTask task, int type) {
        this.type = type;
        this.task = task;
    }

    @Override
    public final void run() {
        int type = this.type;
        RecordsLoadTask task = this.task;
        switch (type) {
            case 0:
                if (task.isRefresh.booleanValue()) {
                    View loadingAnimationView = task.fragment.loadingAnimation;
                    if (loadingAnimationView != null) {
                        loadingAnimationView.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                SwipeRefreshLayout swipeRefresh = task.fragment.swipeRefresh;
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                break;
        }
    }
}
