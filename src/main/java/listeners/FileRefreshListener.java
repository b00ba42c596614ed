/*
 * Connects a SwipeRefreshLayout to MyCreationsFragment, so that each pull calls the fragment's
 * loadFiles.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import imagine.ai.art.photo.image.generator.Fragment.MyCreationsFragment;

/**
 * Pull-to-refresh of "My creations": lists the files again.
 */
public final class FileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyCreationsFragment fragment;
    public final int kind;

    public FileRefreshListener(MyCreationsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // Nothing here ends the refresh spinner; onRefresh only starts the reload.
        fragment.loadFiles();
    }
}
