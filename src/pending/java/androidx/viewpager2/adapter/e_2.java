/*
 * Decides which page fragment is primary for a FragmentStateAdapter. Fragments are keyed by
 * position in adapter.f. Field e remembers the key last made primary. b(update) caps every other
 * added fragment at STARTED, raises the current one to RESUMED and sets menu visibility to match.
 */
package androidx.viewpager2.adapter;

import android.view.ViewParent;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.collection.LongSparseArray;

public final class e_2 {

	public final FragmentStateAdapter f;
	public long e;
	public ViewPager2 d;
	public d_2 b;
	public c_2 a;
	public LifecycleEventObserver c;

	/**
	 * Throws IllegalStateException when the RecyclerView is not directly inside a ViewPager2.
	 */
	public static ViewPager2 a(RecyclerView recyclerView) {
		final ViewParent parent = recyclerView.getParent();
		if (parent instanceof ViewPager2) {
			return (ViewPager2) parent;
		}
		throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
	}

	public e_2(FragmentStateAdapter adapter) {
		this.f = adapter;
		// Starts at -1 so the first call of b never counts as a repeat of the current page.
		this.e = -1L;
	}

	// Resumes the fragment of the current page and caps all other added fragments at STARTED.
	public final void b(boolean update) {
		final FragmentStateAdapter adapter = this.f;
		if (adapter.e.K()) {
			return;
		}
		// Acts only when the pager's scroll state is 0, so a scroll in progress defers the change.
		if (d.getScrollState() != 0) {
			return;
		}
		final LongSparseArray fragments = adapter.f;
		if (fragments.size() == 0) {
			return;
		}
		if (adapter.getItemCount() == 0) {
			return;
		}
		final int currentItem = d.getCurrentItem();
		if (currentItem >= adapter.getItemCount()) {
			return;
		}
		// The page position serves directly as the key into the fragments array.
		final long itemId = currentItem;
		// With e equal to 2 and page 2 still current, the call returns unless update forces a new
		// pass.
		if (itemId == e && !update) {
			return;
		}
		Fragment primaryFragment = null;
		final Fragment currentFragment = (Fragment) fragments.get(itemId, null);
		if (currentFragment == null) {
			return;
		}
		if (!currentFragment.isAdded()) {
			return;
		}
		// e is set only once the current fragment is known to be added, so a page whose fragment
		// is missing is retried on the next call.
		this.e = itemId;
		final FragmentManager fragmentManager = adapter.e;
		fragmentManager.getClass();
		final BackStackRecord backStackRecord = new BackStackRecord(fragmentManager);
		for (int i = 0; i < fragments.size(); ++i) {
			final long keyAt = fragments.keyAt(i);
			final Fragment pageFragment = (Fragment) fragments.valueAt(i);
			if (pageFragment.isAdded()) {
				if (keyAt != this.e) {
					backStackRecord.setMaxLifecycle(pageFragment, Lifecycle.State.STARTED);
				} else {
					primaryFragment = pageFragment;
				}
				boolean menuVisibility;
				if (keyAt == this.e) {
					menuVisibility = true;
				} else {
					menuVisibility = false;
				}
				pageFragment.setMenuVisibility(menuVisibility);
			}
		}
		if (primaryFragment != null) {
			backStackRecord.setMaxLifecycle(primaryFragment, Lifecycle.State.RESUMED);
		}
		// f() runs only when the record's list a holds operations.
		if (!backStackRecord.a.isEmpty()) {
			backStackRecord.f();
		}
	}

}
