// ViewPager2 library parts of the R8-merged page callback androidx.viewpager2.adapter.c_2, moved here unchanged:
// kind 0 (FragmentStateAdapter.FragmentMaxLifecycleEnforcer, with e_2) and kind 1 (CompositeOnPageChangeCallback,
// the no-argument constructor). The real androidx.viewpager2:viewpager2 has them; no built code constructs them.
package androidx.viewpager2.adapter;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import pager.PageChangeCallback;

import app.ads.core.CoreController;
import imagine.ai.art.photo.image.generator.Activity.ActivityFullPagePrompt;
import imagine.ai.art.photo.image.generator.Activity.HomeWallpaperDetailActivity;
import imagine.ai.art.photo.image.generator.Activity.MyCreationDetailActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashHost;
import imagine.ai.art.photo.image.generator.Fragment.InspirationAdFragment;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.PreferenceHelper;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;


	public c_2() {
		super();
		// The no-argument form always builds the fan-out list. Three is only the list's initial
		// capacity.
		a = 1;
		b = new ArrayList(3);
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		int type = this.a;
		Object target = this.b;
		switch (type) {
			// Scroll-state changes recheck the primary page without forcing it. e_2.b itself
			// returns early unless the pager is idle.
			case 0:
				((e_2) target).b(false);
				break;
			case 1:
				// The list is iterated directly, so adding or removing a callback from inside a
				// callback surfaces as an IllegalStateException.
				try {
					for (PageChangeCallback pageChangeCallback : (List<PageChangeCallback>) target) {
						pageChangeCallback.onPageScrollStateChanged(state);
					}
				} catch (final ConcurrentModificationException e) {
					throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
				}
				break;
		}
	}

	// onPageScrolled:
			case 1:
				try {
					for (PageChangeCallback pageChangeCallback : (List<PageChangeCallback>) target) {
						pageChangeCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
					}
				} catch (final ConcurrentModificationException e) {
					throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
				}
				break;
	// onPageSelected:
			case 0:
				((e_2) target).b(false);
				break;
			case 1:
				try {
					for (PageChangeCallback pageChangeCallback : (List<PageChangeCallback>) target) {
						pageChangeCallback.onPageSelected(position);
					}
				} catch (final ConcurrentModificationException e) {
					throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
				}
				break;
