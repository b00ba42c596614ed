/*
 * Builds the list the pager shows and keeps the page position in startIndex. onCreate reads the
 * "data", "catdata" and "array" extras, copies the shared list, interleaves ad placeholder Records
 * for non-pro users in category mode, then hands displayList to RecordPagerAdapter and jumps to
 * the start page. Each page change stores the new position in startIndex and calls
 * loadNativeAdIfNeeded, which asks an ad page's fragment to load. Permission results go on to the
 * TemplateDetailFragment on the current page, and a bottom native ad is loaded for non-pro users.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.bumptech.glide.Glide;

import core.CoreController;
import imagine.ai.art.photo.image.generator.Fragment.NativeAdFragment;
import imagine.ai.art.photo.image.generator.Fragment.TemplateDetailFragment;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.PreferenceHelper;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import java.util.ArrayList;

/**
 * Pager screen over the Records passed in the extras or stored in MyApp.instance.itemList2. In
 * category mode it adds native ad pages for non-pro users and moves the tapped record's index to
 * its new place in the combined list.
 */
public class HomeWallpaperDetailActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ViewPager2 viewPager;
    public RecordPagerAdapter pagerAdapter;
    public ImageView previewImage;
    public LottieAnimationView backAnimation, hintAnimation;
    public IkmWidgetAdView bottomAdView;
    public ImageView backButton;
    public TemplateDetailFragment templateFragment;
    /**
     * Set from the "catdata" extra; only when it is true does onCreate fill displayList.
     */
    public boolean fromCategory;
    /**
     * Interleaving state for onCreate's loop: they start at 0 and false, and only that loop
     * changes them.
     */
    public int adCounter = 0;
    public boolean adInserted = false;
    /**
     * What the pager shows, records plus any ad placeholders; pager positions are indexes into
     * this list.
     */
    public ArrayList<Records> displayList = new ArrayList<>();
    /**
     * Working copy of the shared list, emptied once displayList is built.
     */
    public ArrayList<Records> recordList = new ArrayList<>();

    /**
     * Starts as the "data" extra, is remapped into displayList in category mode, then tracks the
     * current page.
     */
    public int startIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApp.instance.isProFlag = Boolean.TRUE;
        if (!IAPHelper.getIsPro(this)) {
            // Preloads the reward ad for the "templatescr_click_watchads" placement before the
            // layout is set, only for non-pro users.
            CoreController.adsConfig.getRewardAdManager().loadAd(this, "templatescr_click_watchads");
        }

        setContentView(R.layout.activity_home_wallpaper_detail);

        // 🧠 Initialize views
        viewPager = findViewById(R.id.viewPagerWallpaper);
        previewImage = findViewById(R.id.previewImage);
        backAnimation = findViewById(R.id.back_animation);
        hintAnimation = findViewById(R.id.hintAnimation);
        bottomAdView = findViewById(R.id.ad_view);

        // The SRC_IN filter below paints the color over the loaded image's opaque pixels, so only
        // its shape remains.
        Glide.with(this).load(R.raw.splash_bg).into(previewImage);

        previewImage.setColorFilter(
                ContextCompat.getColor(this, R.color.secondary_dark),
                PorterDuff.Mode.SRC_IN
        );

        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.backButton);
        // The back button, backAnimation and the toolbar navigation icon all close through
        // finishAfterTransition, so any return transition can run.
        backButton.setOnClickListener(v -> finishAfterTransition());

        // Pages therefore change only when code moves the pager.
        viewPager.setUserInputEnabled(false); // disable swipe

        // Returning true consumes every touch on the hint so it never reaches the pager, and each
        // touch event, moves included, re-runs updateHintVisibility.
        hintAnimation.setOnTouchListener((v, event) -> {
            updateHintVisibility();
            return true;
        });

        backAnimation.setOnClickListener(v -> finishAfterTransition());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Intent i = getIntent();
            // The tapped record's position in the source list, 0 when absent.
            startIndex = i.getIntExtra("data", 0);
            fromCategory = i.getBooleanExtra("catdata", false);

            // A list in the extras replaces the shared itemList2. Without one, the list stored
            // earlier in MyApp is reused.
            if (bundle.getSerializable("array") != null) {
                MyApp.instance.itemList2 = (ArrayList<Records>) bundle.getSerializable("array");
            }

            if (fromCategory) {
                if (MyApp.instance.itemList2 != null) {
                    // This is a copy of MyApp.instance.itemList2, so the clear() calls below
                    // leave the shared list intact.
                    recordList = new ArrayList<>(MyApp.instance.itemList2);

                    // An empty list or a start index past its end leaves nothing to open, so the
                    // screen finishes.
                    if (recordList.size() > 0 && startIndex < recordList.size()) {
                        Records preItem = recordList.get(startIndex);
                        if (!IAPHelper.getIsPro(this)) {
                            // Spacing between ad slots, read under the inter_ad_index string as
                            // key with default 5; 0 turns ads off and also keeps the % below from
                            // dividing by zero.
                            int interAdIndex = PrefManager.getInt(this, getResources().getString(R.string.inter_ad_index), 5);
                            if (interAdIndex != 0) {
                                displayList = new ArrayList<>();
                                // adCounter equals i1 at the top of each pass, so with interval 5
                                // a slot comes up before records 5, 10, 15 and so on; adInserted
                                // flips at each slot, so only every second one gets an ad. Twelve
                                // records give r0–r4, AD, r5–r11.
                                for (int i1 = 0; i1 < recordList.size(); i1++) {
                                    if (i1 != 0) {
                                        if (adCounter % interAdIndex == 0) {
                                            Records nativeAdModel = new Records();
                                            if (!adInserted) {
                                                nativeAdModel.setAdItem(true);
                                                displayList.add(nativeAdModel);
                                                adInserted = true;
                                            } else if (adInserted) {
                                                adInserted = false;
                                            }
                                        }
                                    }

                                    adCounter++;
                                    Records item = recordList.get(i1);
                                    // After the increment this tests i1+1, so while adInserted is
                                    // true it marks the record just before the skipped slot, r9
                                    // for interval 5. The copy is shallow, so this changes the
                                    // same Records objects held in MyApp.instance.itemList2.
                                    if (i1 != 0 && adCounter % interAdIndex == 0 && adInserted) {
                                        item.setAdItem(false);
                                        item.setIsInter(true);
                                    }
                                    displayList.add(item);

                                    // Remaps the tapped record into displayList: r7 lands at 8
                                    // after the first ad. If IDs repeat, the last match wins.
                                    if (item.getId().equals(preItem.getId())) {
                                        startIndex = displayList.size() - 1;
                                    }
                                }
                            } else {
                                // Interval 0 shows the records with no ads.
                                displayList.addAll(recordList);
                            }
                            recordList.clear();
                        } else {
                            // Pro users get the records with no ad pages.
                            displayList.addAll(recordList);
                            recordList.clear();
                        }
                    } else {
                        // finish() doesn't stop onCreate: the rest runs with an empty displayList,
                        // and the size check before setAdapter skips it.
                        finish();
                    }
                } else {
                    finish();
                }
            }

            updateHintVisibility();
            // The adapter receives updateHintVisibility as a callback, so the hint rules run from
            // there as well as here.
            pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager(), displayList, getLifecycle(), this::updateHintVisibility);

            // The adapter is attached only when startIndex falls inside displayList; otherwise the
            // pager stays empty.
            if (displayList.size() > startIndex) {
                viewPager.setAdapter(pagerAdapter);
                // false jumps straight to the page without a scroll animation.
                viewPager.setCurrentItem(startIndex, false);

                Records selectedItem = displayList.get(startIndex);
                viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        // From here on startIndex is the current page, which loadNativeAdIfNeeded
                        // reads.
                        startIndex = position;
                        loadNativeAdIfNeeded(HomeWallpaperDetailActivity.this);
                    }
                });
            }
        } else {
            finish();
        }

        try {
            if (displayList.size() == 1) {
                previewImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        toolbar.setNavigationOnClickListener(v -> finishAfterTransition());

        // The inflated layout registers its headline, body, call-to-action, icon and media views,
        // then loadAdWithLayout gets the small layout resource and this layout for the
        // "templatescr_native_bottom" placement.
        if (!IAPHelper.getIsPro(this)) {
            bottomAdView.setVisibility(View.VISIBLE);
            IkmWidgetAdLayout frameLayout3 = (IkmWidgetAdLayout) LayoutInflater.from(this).inflate(R.layout.fb_admob_native_ad_layout, null, false);
            if (frameLayout3 != null) {
                frameLayout3.setTitleView(frameLayout3.findViewById(R.id.ad_headline));
                frameLayout3.setBodyView(frameLayout3.findViewById(R.id.ad_body));
                frameLayout3.setCallToActionView(frameLayout3.findViewById(R.id.ad_call_to_action));
                frameLayout3.setIconView(frameLayout3.findViewById(R.id.ad_app_icon));
                frameLayout3.setMediaView(frameLayout3.findViewById(R.id.ad_media));
                bottomAdView.loadAdWithLayout(R.layout.fb_admob_native_ad_small_layout, frameLayout3, "templatescr_native_bottom", "templatescr_native_bottom", new AdLoadListener(this, 3));
            }
        }
    }

    /**
     * With exactly one record the preview image is hidden and the hint is left alone; otherwise
     * the hint hides once "is_first_time" reads false. Neither branch ever shows a view again.
     */
    public final void updateHintVisibility() {
        if (displayList.size() == 1) {
            previewImage.setVisibility(View.GONE);
        } else if (!PreferenceHelper.getInstance(this).getBoolean("is_first_time")) {
            hintAnimation.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // RESULT_OK for request 180 closes this screen too; any other result is ignored.
        if (i2 == RESULT_OK && i == 180) finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // pagerAdapter is null when onCreate found no extras; the catch absorbs that along with
        // any other failure.
        try {
            if (!isFinishing()) {
                // If the current page's cached fragment isn't a TemplateDetailFragment,
                // templateFragment keeps the one found on an earlier call, and that one receives
                // the result.
                if (pagerAdapter.getCachedFragment(viewPager.getCurrentItem())
                        instanceof TemplateDetailFragment) {
                    templateFragment = (TemplateDetailFragment) pagerAdapter.getCachedFragment(viewPager.getCurrentItem());
                }
                if (templateFragment != null && templateFragment.isMenuVisible()) {
                    // Only codes 15, 16 and 17 with a non-empty result array are forwarded, and
                    // only while MyApp.hasPermissions returns true.
                    if ((i == 15 || i == 16 || i == 17) && iArr.length > 0) {
                        if (MyApp.hasPermissions(this)) {
                            templateFragment.onRequestPermissionsResult(i, strArr, iArr);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads only when the page at activity.startIndex has a NativeAdFragment and its record is
     * neither shown nor loading, so a record marked either way isn't asked again. An index outside
     * displayList throws inside the try and is printed.
     */
    public static void loadNativeAdIfNeeded(HomeWallpaperDetailActivity activity) {
        try {
            Fragment fragment = activity.pagerAdapter.getCachedFragment(activity.startIndex);
            if (fragment instanceof NativeAdFragment
                    && !activity.displayList.get(activity.startIndex).getAdShown()
                    && !activity.displayList.get(activity.startIndex).getLoading()) {
                NativeAdFragment nativeAdFragment = (NativeAdFragment) fragment;
                nativeAdFragment.loadNativeAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
