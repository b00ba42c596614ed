/*
 * Keeps an EmptyRecyclerView and its empty view mutually exclusive. Only a full data change
 * (onChanged) re-checks the adapter's item count. Range notifications leave both views as they
 * are.
 */
package androidx.viewpager2.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import imagine.ai.art.photo.image.generator.rewall.photoselection.view.EmptyRecyclerView;

public final class d_2 extends RecyclerView.AdapterDataObserver {

	// 1: toggles the empty view of the list in b. Mode 0 (ViewPager2's own data observer of
	// FragmentStateAdapter, with e_2) is in d_2.library-cases.java.
	public final int a;
	public final Object b;

	/**
	 * The only constructor shown always selects mode 1.
	 */
	public d_2(EmptyRecyclerView target) {
		super();
		a = 1;
		b = target;
	}

	@Override
	public final void onChanged() {
		int type = this.a;
		Object target = this.b;
		switch (type) {
			default:
				EmptyRecyclerView emptyRecyclerView = (EmptyRecyclerView) target;
				RecyclerView.Adapter adapter = emptyRecyclerView.getAdapter();
				// Nothing changes until both an adapter and an empty view are attached. For
				// example, with 0 items the empty view becomes visible and the list gone, and with
				// 5 items it is the reverse.
				if (adapter != null && emptyRecyclerView.emptyView != null) {
					if (adapter.getItemCount() == 0) {
						emptyRecyclerView.emptyView.setVisibility(View.VISIBLE);
						emptyRecyclerView.setVisibility(View.GONE);
					} else {
						emptyRecyclerView.emptyView.setVisibility(View.GONE);
						emptyRecyclerView.setVisibility(View.VISIBLE);
					}
				}
				break;
		}
	}

	@Override
	public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
		int type = this.a;
		switch (type) {
			default:
				// The base class forwards this to the two-argument overload, which does nothing
				// here.
				super.onItemRangeChanged(positionStart, itemCount, payload);
				break;
		}
	}

	@Override
	public final void onItemRangeChanged(int positionStart, int itemCount) {
		int type = this.a;
		switch (type) {
			default:
				break;
		}
	}

	/**
	 * Inserts, moves and removals do not refresh the empty view; an adapter must call
	 * notifyDataSetChanged for the toggle to happen.
	 */
	@Override
	public final void onItemRangeInserted(int positionStart, int itemCount) {
		int type = this.a;
		switch (type) {
			default:
				break;
		}
	}

	@Override
	public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
		int type = this.a;
		switch (type) {
			default:
				break;
		}
	}

	@Override
	public final void onItemRangeRemoved(int positionStart, int itemCount) {
		int type = this.a;
		switch (type) {
			default:
				break;
		}
	}
}
