/*
 * Handles a tap on a grid image built by MediaAdapter. It stores the tapped view on the adapter,
 * writes the position into the owning fragment and then calls openDetail, which reads that
 * position to start the detail screen. Type 0 pairs with MyCreationsFragment and any other type
 * with FilesFragment, matching the adapter's own type.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    /**
     * Captured when the row is bound, so it is the adapter position at bind time.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        // The casts to MediaAdapter and to the fragment class throw ClassCastException if type and
        // adapter disagree.
        switch (type) {
            case 0: {
                MediaAdapter mediaAdapter = (MediaAdapter) adapter;
                mediaAdapter.clickedView = view;
                MyCreationsFragment myCreationsFragment = (MyCreationsFragment) mediaAdapter.fragment;
                int defaultMode = MyCreationsFragment.DEFAULT_MODE;
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", "click_on_image");
                    // always fails with a NullPointerException, which is logged below
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Must be set before openDetail, which puts selectedPosition into the intent.
                    myCreationsFragment.selectedPosition = position;
                    mediaAdapter.openDetail();
                    return;
                }
            }
            default: {
                MediaAdapter mediaAdapter2 = (MediaAdapter) adapter;
                mediaAdapter2.clickedView = view;
                FilesFragment filesFragment = (FilesFragment) mediaAdapter2.fragment;
                FilesFragment filesFragment2 = FilesFragment.instance;
                try {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("item_name", "click_on_image");
                    // always fails with a NullPointerException, which is logged below
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                    // FilesFragment.count plays the same role here: openDetail reads it as the
                    // position extra.
                    filesFragment.count = position;
                    mediaAdapter2.openDetail();
                    return;
                }
            }
        }
    }
}
