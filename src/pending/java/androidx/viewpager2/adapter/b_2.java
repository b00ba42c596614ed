/*
 * Waits for one specific fragment's view to be created. Then it unregisters itself from the
 * FragmentManager and passes that view and the container to FragmentStateAdapter.a.
 */
package androidx.viewpager2.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;

public final class b_2 extends FragmentLifecycleCallbacks {

	public final Fragment a;
	public final FrameLayout b;
	public final FragmentStateAdapter c;

	public b_2(FragmentStateAdapter adapter, Fragment fragment, FrameLayout frameLayout) {
		this.c = adapter;
		this.a = fragment;
		this.b = frameLayout;
	}

	@Override
	public final void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
		// Callbacks for other fragments are ignored; unregistering first makes this fire at most
		// once.
		if (f == a) {
			fm.unregisterFragmentLifecycleCallbacks(this);
			FragmentStateAdapter adapter = c;
			adapter.getClass();
			FragmentStateAdapter.a(v, b);
		}
	}

}
