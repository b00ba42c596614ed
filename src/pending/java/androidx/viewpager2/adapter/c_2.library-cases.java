// ViewPager2 library parts of the R8-merged page callback androidx.viewpager2.adapter.c_2, moved here unchanged:
// kind 0 (FragmentStateAdapter.FragmentMaxLifecycleEnforcer, with e_2) and kind 1 (CompositeOnPageChangeCallback,
// the no-argument constructor). The real androidx.viewpager2:viewpager2 has them; no built code constructs them.
// At the end: the app's kind 3 (HomeWallpaperDetailActivity), which no code constructs either.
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


	/**
	 * This form sets a to 1 and b to the callback list; every callback method switches on a and
	 * casts b to the matching target, so a and b must always be set as a pair.
	 */
	public c_2() {
		super();
		// The no-argument form always builds the fan-out list. Three is only the list's initial
		// capacity.
		a = 1;
		b = new ArrayList(3);
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		// a and b are copied to locals once, then the switch picks how b is cast; kinds with no
		// case here do nothing.
		int type = this.a;
		Object target = this.b;
		// Kind 0 casts b to e_2 and kind 1 to a List of PageChangeCallback; each cast is checked
		// only when its case runs.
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
					// Callbacks run in list order, and an exception thrown by one keeps the later
					// ones from hearing this state.
					for (PageChangeCallback pageChangeCallback : (List<PageChangeCallback>) target) {
						pageChangeCallback.onPageScrollStateChanged(state);
					}
				} catch (final ConcurrentModificationException e) {
					// The ConcurrentModificationException is kept as the cause.
					throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
				}
				break;
		}
	}

	// onPageScrolled:
			case 1:
				try {
					// Same loop as for scroll-state changes, passing the position, fraction and
					// pixel offset unchanged to each callback in order.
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
				/**
				 * Selecting a page makes the same non-forcing recheck as a scroll-state change.
				 */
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

	// App kind 3 (HomeWallpaperDetailActivity page changes), moved here unchanged: no code constructs
	// c_2 with kind 3 (the screen registers its own callback), and the screen no longer has the
	// views and members it drives (contentView, nextButton, proBadge, currentPosition, records,
	// showAdPage, refreshCurrentFragment, DEFAULT_POSITION).
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		int type = this.a;
		Object target = this.b;
		int i;
		switch (type) {
			// This runs on every scroll frame, so the refresh and the preference write repeat for
			// each offset change.
			case 3:
				// Kind 3 expects b to be the wallpaper detail screen.
				HomeWallpaperDetailActivity homeWallpaperDetailActivity = (HomeWallpaperDetailActivity) target;
				final PreferenceHelper instance = PreferenceHelper.getInstance(homeWallpaperDetailActivity);
				i = HomeWallpaperDetailActivity.DEFAULT_POSITION;
				// refreshCurrentFragment runs before the write, so if it throws, is_first_time is
				// left as it was.
				homeWallpaperDetailActivity.refreshCurrentFragment();
				instance.putBoolean("is_first_time", false);
				break;
		}
	}

	// onPageSelected, kind 3:
			case 3:
				// Any exception here, such as a bad cast or index, is logged and the rest of the
				// page change is dropped.
				try {
					((HomeWallpaperDetailActivity) target).currentPosition = position;
					// Positions at or beyond records.size() change nothing.
					if (((HomeWallpaperDetailActivity) target).records.size() > position) {
						// Ad items take priority: an ad record never reaches the interstitial
						// check below.
						if (((Records) ((HomeWallpaperDetailActivity) target).records.get(position)).getAdItem()) {
							((HomeWallpaperDetailActivity) target).contentView.setVisibility(View.GONE);
							((HomeWallpaperDetailActivity) target).adView.setVisibility(View.VISIBLE);
							((HomeWallpaperDetailActivity) target).nextButton.setVisibility(View.GONE);
							((HomeWallpaperDetailActivity) target).proBadge.setVisibility(View.GONE);
							HomeWallpaperDetailActivity.showAdPage((HomeWallpaperDetailActivity) target);
						} else {
							final HomeWallpaperDetailActivity homeWallpaperDetailActivity = (HomeWallpaperDetailActivity) target;
							final ArrayList records = ((HomeWallpaperDetailActivity) target).records;
							homeWallpaperDetailActivity.getClass();
							// The record's getIsInter flag picks between an interstitial, shown
							// through the global CoreController ad manager with the same placement
							// name twice and a SplashHost of kind 3 tied to this callback, and the
							// plain content page.
							if (Boolean.valueOf(position < records.size()) && ((Records) ((HomeWallpaperDetailActivity) target).records.get(position)).getIsInter()) {
								// An interstitial replaces the content and ad visibility updates
								// for this selection.
								CoreController.adsConfig.getAdManager().showInterstitialAds((HomeWallpaperDetailActivity) target, "templatescr_inter_scroll", "templatescr_inter_scroll", new SplashHost(this, 3));
							} else {
								// For a plain record the content shows and the ad view hides; the
								// pro badge is only ever made visible here, never hidden, so a
								// badge hidden on an earlier ad page stays hidden for users who
								// are not pro.
								final HomeWallpaperDetailActivity detailActivity = (HomeWallpaperDetailActivity) target;
								detailActivity.contentView.setVisibility(View.VISIBLE);
								detailActivity.adView.setVisibility(View.GONE);
								if (IAPHelper.getIsPro(detailActivity)) {
									detailActivity.proBadge.setVisibility(View.VISIBLE);
								}
							}
						}
					}
				} catch (final Exception e) {
					e.printStackTrace();
				}
				break;
