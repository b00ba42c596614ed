/*
 * Swipe-to-refresh handler tied to one FilesFragment: each pull asks that fragment to reload its
 * file list, and the kind given to the constructor is kept in a field.
 */
package callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import imagine.ai.art.photo.image.generator.Fragment.FilesFragment;

/**
 * Pull-to-refresh of the saved files tab: lists the files again.
 */
public final class FileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FilesFragment fragment;
    public final int kind;

    public FileRefreshListener(FilesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        fragment.reloadFiles();
    }
}
