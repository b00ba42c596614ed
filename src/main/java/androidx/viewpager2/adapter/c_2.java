/*
 * Reacts to ViewPager2 page selection by reshaping the owning screen for the newly selected page.
 * In case 2, an ad page and a content page get mirror-image layouts: content weight 2.0 vs 1.2,
 * status bar hidden vs shown, top and bottom bars hidden vs shown, close card vs next card. The
 * exception is a content record flagged for an interstitial, which only shows that ad in this
 * call. The default case rewrites the title and icon of the creation viewer. The constructor takes
 * the owner first and the type second.
 */
package androidx.viewpager2.adapter;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import core.CoreController;
import imagine.ai.art.photo.image.generator.Activity.ActivityFullPagePrompt;
import imagine.ai.art.photo.image.generator.Activity.MyCreationDetailActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashHost;
import imagine.ai.art.photo.image.generator.Fragment.InspirationAdFragment;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;

import java.io.File;

/**
 * What this callback does depends on a: 2 drives the full-page prompt screen, and any other value
 * updates the creation detail screen. The ViewPager2 library kinds 0 and 1 are in
 * c_2.library-cases.java, and so is kind 3 (HomeWallpaperDetailActivity: no code constructs it, and
 * the screen no longer has the views it drives).
 */
public final class c_2 extends OnPageChangeCallback {

	// Selects which owner in b this callback serves and how it reacts.
	public final int a;
	/**
	 * Owner cast in onPageSelected: an ActivityFullPagePrompt when a is 2, otherwise a
	 * MyCreationDetailActivity; in case 2 a wrong type throws an uncaught ClassCastException.
	 */
	public final Object b;

	@Override
	public final void onPageSelected(int position) {
		LinearLayout.LayoutParams layoutParams;
		int type = this.a;
		Object target = this.b;
		switch (type) {
			case 2:
				ActivityFullPagePrompt activityFullPagePrompt = (ActivityFullPagePrompt) target;
				// Stored before anything else because getCachedFragment below reads
				// activityFullPagePrompt.position to find the fragment of the new page.
				activityFullPagePrompt.position = position;
				if (!((Records) activityFullPagePrompt.records.get(position)).getAdItem()) {
					if (activityFullPagePrompt.isValidIndex(position, activityFullPagePrompt.records) && ((Records) activityFullPagePrompt.records.get(position)).getIsInter()) {
						// On this path the layout is left as the previous page set it;
						// SplashHost(this, 0) receives the ad's completion.
						CoreController.adsConfig.getAdManager().showInterstitialAds(activityFullPagePrompt, "inspirationscr_detailscr_inter_scroll", "tinspirationscr_detailscr_inter_scroll", new SplashHost(this, 0));
					} else {
						// Weight 1.2 here against 2.0 on ad pages gives the content container less
						// room when the bars are visible.
						layoutParams = (LinearLayout.LayoutParams) activityFullPagePrompt.contentContainer.getLayoutParams();
						layoutParams.weight = 1.2f;
						activityFullPagePrompt.contentContainer.setLayoutParams(layoutParams);
						Window window = activityFullPagePrompt.getWindow();
						// Below API 30, or with no insets controller, the window flag is cleared;
						// the ad branch adds the same flag, so the two branches undo each other.
						if (Build.VERSION.SDK_INT < 30 || window.getInsetsController() == null) {
							window.clearFlags(67108864);
						} else {
							window.getInsetsController().show(WindowInsets.Type.statusBars());
						}
						activityFullPagePrompt.showItem(position);
						activityFullPagePrompt.bottomBar.setVisibility(View.VISIBLE);
						activityFullPagePrompt.bottomBar.setVisibility(View.VISIBLE);
						// The banner is shown only to non-pro users, while ad pages hide it for
						// everyone.
						if (!IAPHelper.getIsPro(activityFullPagePrompt)) {
							activityFullPagePrompt.adView.setVisibility(View.VISIBLE);
						}
						activityFullPagePrompt.topBar.setVisibility(View.VISIBLE);
						activityFullPagePrompt.nextCard.setVisibility(View.VISIBLE);
						activityFullPagePrompt.closeCard.setVisibility(View.GONE);
					}
				} else {
					layoutParams = (LinearLayout.LayoutParams) activityFullPagePrompt.contentContainer.getLayoutParams();
					layoutParams.weight = 2.0f;
					activityFullPagePrompt.contentContainer.setLayoutParams(layoutParams);
					Window window = activityFullPagePrompt.getWindow();
					if (Build.VERSION.SDK_INT < 30 || window.getInsetsController() == null) {
						window.addFlags(67108864);
					} else {
						window.getInsetsController().hide(WindowInsets.Type.statusBars());
					}
					activityFullPagePrompt.adView.setVisibility(View.GONE);
					try {
						// Failures in the lookup or the load are caught and printed, so the card
						// and bar updates below still run.
						final Fragment fragmentForPosition = activityFullPagePrompt.adapter.getCachedFragment(activityFullPagePrompt.position);
						// Skipping a fragment whose ad is already shown or still loading keeps
						// repeated selection of the same ad page from starting a second load.
						if (fragmentForPosition != null && fragmentForPosition instanceof InspirationAdFragment && !((InspirationAdFragment) fragmentForPosition).adShown && !((InspirationAdFragment) fragmentForPosition).loading) {
							((InspirationAdFragment) fragmentForPosition).loadNativeAd();
						}
					} catch (final Exception e) {
						e.printStackTrace();
					}
					activityFullPagePrompt.nextCard.setVisibility(View.GONE);
					activityFullPagePrompt.closeCard.setVisibility(View.VISIBLE);
					activityFullPagePrompt.bottomBar.setVisibility(View.GONE);
					activityFullPagePrompt.topBar.setVisibility(View.GONE);
				}
				break;
			default:
				try {
					((MyCreationDetailActivity) target).titleView.setText(((File) ((MyCreationDetailActivity) target).creations.get(position)).getName());
					// Icon is hidden on the last page and whenever there is only one creation;
					// with 3 creations, positions 0 and 1 show it and position 2 hides it.
					if (((MyCreationDetailActivity) target).creations.size() != 1 && position != ((MyCreationDetailActivity) target).creations.size() - 1) {
						((MyCreationDetailActivity) target).iconView.setVisibility(View.VISIBLE);
					} else {
						((MyCreationDetailActivity) target).iconView.setVisibility(View.GONE);
					}
				} catch (final Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}

	public c_2(Object target, int type) {
		super();
		a = type;
		b = target;
	}

}
