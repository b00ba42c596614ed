/*
 * Extends RecyclerView so that a single data observer follows whichever adapter is set on it. On
 * each setAdapter call the observer is detached from the old adapter, attached to the new one and
 * then run once at once. setEmptyView only stores the given view in a public field.
 */
package imagine.ai.art.photo.image.generator.rewall.photoselection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.d_2;

public class EmptyRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public View emptyView;
    /**
     * One instance, built with this view, is reused for every adapter passed to setAdapter.
     */
    public final d_2 dataObserver = new d_2(this);

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Unregistering first stops the old adapter from still calling this observer after the
            // swap.
            oldAdapter.unregisterAdapterDataObserver(this.dataObserver);
        }
        super.setAdapter(adapter);
        d_2 dataObserver = this.dataObserver;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Runs even when adapter is null, so the observer reacts to the new state without waiting
        // for the adapter to notify.
        dataObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
