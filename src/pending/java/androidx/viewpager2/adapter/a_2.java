package androidx.viewpager2.adapter;

import android.view.View;
import android.widget.FrameLayout;

public final class a_2 implements View.OnLayoutChangeListener {

	public final FragmentStateAdapter d;
	public final FrameLayout b;
	public final g_2 c;

	public a_2(FragmentStateAdapter adapter, FrameLayout frameLayout, g_2 callback) {
		this.d = adapter;
		this.b = frameLayout;
		this.c = callback;
	}

	// Hands the holder back to the adapter once the container has been attached to a parent.
	@Override
	public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		FrameLayout frameLayout = b;
		// Layout can fire before the container is attached. The listener removes itself only once
		// a parent exists, so the holder is handed back exactly once.
		if (frameLayout.getParent() != null) {
			frameLayout.removeOnLayoutChangeListener(this);
			FragmentStateAdapter adapter = d;
			adapter.f(c);
		}
	}
}
