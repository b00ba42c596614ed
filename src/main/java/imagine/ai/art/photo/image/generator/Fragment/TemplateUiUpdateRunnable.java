/*
 * Reads TemplateFragment's layoutManager, recyclerView, mode, adapter, records and styles
 * directly. The fragment must therefore have its views and layout manager set before action 0
 * runs.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.os.Handler;
import android.view.View;

import app.ui.PhotoGridAdapter;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;

/**
 * Task posted for TemplateFragment (formerly a second UiUpdateRunnable in UiUpdateRunnable.2.java). Action 0 rebinds the grid and adapter, then schedules action 1
 * for 200 ms later. Any other action hides MainActivity.container if it exists.
 */
public final class TemplateUiUpdateRunnable implements Runnable {
    public final TemplateFragment owner;
    public final int action;

    public TemplateUiUpdateRunnable(TemplateFragment owner,int action) {
        this.owner = owner;
        this.action=action;
    }
    @Override
    public void run() {
        switch (action)
        {
            case 0:
                // The span lookup is set before the manager is attached to the list; layoutManager
                // and recyclerView must be non-null here.
                this.owner.layoutManager.setSpanSizeLookup(new GridSpanLookup(this.owner, 1));
                this.owner.recyclerView.setLayoutManager(this.owner.layoutManager);
                TemplateFragment outer = this.owner;
                // Only mode 1 pushes data into the adapter. Records and styles are both set on the
                // same adapter instance.
                if (outer.mode == 1) {
                    PhotoGridAdapter adapterForRecords = outer.adapter;
                    if (adapterForRecords != null) {
                        adapterForRecords.records = outer.records;
                        adapterForRecords.notifyDataSetChanged();
                    }
                    PhotoGridAdapter adapterForStyles = outer.adapter;
                    if (adapterForStyles != null) {
                        adapterForStyles.styles = outer.styles;
                        adapterForStyles.notifyDataSetChanged();
                    }
                }

                // Handler() binds to the current thread's Looper, so action 0 must run on a thread
                // that has one, such as the main thread; otherwise the constructor throws.
                Handler handler = new Handler();
                Runnable updateUIForRecyclerView = new TemplateUiUpdateRunnable(outer, 1);
                // The new runnable has action 1, so 200 ms later it takes the default branch.
                handler.postDelayed(updateUIForRecyclerView, 200);
                break;
            default:
                // The static container may be null, and then this action does nothing.
                if (MainActivity.container != null) {
                    MainActivity.container.setVisibility(View.GONE);
                    final TemplateFragment owner1 = TemplateFragment.instance;
                }
                break;


        }

    }
}
