/*
 * onCreate works in a fixed order: content view, instance and the static loader views, the other
 * view fields, one MainTabClickListener per button keyed by an action number, the pro check,
 * PagerSetupTask, a background fetch of the gift JSON, and last the Play update check. Dialogs
 * live in fields. Each show method returns early while its dialog is still showing, and otherwise
 * builds a fresh one. Results of started screens reach every fragment of the support fragment
 * manager.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import app.dispatch2.CallbackDispatcher;
import app.image.request.AdsLogger;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.Package.ModelGift;
import imagine.ai.art.photo.image.generator.utils.FloatingAdsView;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import imagine.ai.art.photo.image.generator.utils.ScrollableViewPager;

/**
 * Home screen: a three-tab pager (built by PagerSetupTask), the pro and settings buttons, a bottom
 * banner, the Play in-app update and review flows and the rating, feedback and exit dialogs. The
 * loader views are static so the tab fragments and their tasks can show and hide them.
 */
public class MainActivity extends AppCompatActivity {

    /** Request code of the Play in-app update flow. */
    public static final int UPDATE_REQUEST_CODE = 530;

    /**
     * Set in onCreate and cleared in onDestroy, so other code may find it null when no
     * MainActivity is alive.
     */
    public static MainActivity instance;
    /**
     * The four loader views are static and replaced by each onCreate, so they point at the views
     * of the most recently created MainActivity.
     */
    public static View container;
    public static View loadingLayout;
    public static View loaderView;
    public static View loadingView;

    public ScrollableViewPager viewPager;
    public FragmentListPagerAdapter pageChangeListener;
    public ImageView tabIconFirst;
    public ImageView tabIconSecond;
    public ImageView tabIconThird;
    public View tabExtraSecond;
    public View cardView;
    public View navigationBar;
    public View createButton;
    public IkmWidgetAdView bannerAdView;
    public IkmWidgetAdView exitAdView;

    /**
     * feedbackDialog, languageDialog (the like-app dialog) and exitDialog are kept so a second
     * open is skipped while one shows; progressDialog is only dismissed here, in submitRating.
     */
    public Dialog feedbackDialog;
    public Dialog progressDialog;
    public Dialog languageDialog;
    public Dialog exitDialog;

    /**
     * Both are created in onCreate; unregisterUpdateListener removes updateListener from
     * updateManager on completion and in onDestroy.
     */
    public AppUpdateManager updateManager;
    public MainUpdateStateListener updateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        // Reaching the main screen ends the first-run flow (language, intro, permission).
        PrefManager.SaveBoolean(this, "isuserFirst", false);

        container = findViewById(R.id.main_loading_container);
        loadingLayout = findViewById(R.id.main_loading_layout);
        loaderView = findViewById(R.id.main_loader_view);
        loadingView = findViewById(R.id.main_loading_view);

        viewPager = findViewById(R.id.main_view_pager);
        navigationBar = findViewById(R.id.main_navigation_bar);
        tabIconFirst = findViewById(R.id.main_tab_first_icon);
        tabIconSecond = findViewById(R.id.main_tab_second_icon);
        tabIconThird = findViewById(R.id.main_tab_third_icon);
        tabExtraSecond = findViewById(R.id.main_tab_second_extra);
        cardView = findViewById(R.id.main_tab_second_card);
        createButton = findViewById(R.id.main_tab_second);
        bannerAdView = findViewById(R.id.main_banner_ad_view);
        exitAdView = findViewById(R.id.main_exit_ad_view);

        // Every button shares MainTabClickListener with its own action number: pro 2, settings 3,
        // third tab 4, first tab 5, second tab 6. The feedback dialog uses 0.
        findViewById(R.id.main_pro_button).setOnClickListener(new MainTabClickListener(this, 2));
        findViewById(R.id.main_settings_button).setOnClickListener(new MainTabClickListener(this, 3));
        findViewById(R.id.main_tab_third).setOnClickListener(new MainTabClickListener(this, 4));
        findViewById(R.id.main_tab_first).setOnClickListener(new MainTabClickListener(this, 5));
        createButton.setOnClickListener(new MainTabClickListener(this, 6));
        // The pro button is hidden for pro users.
        if (IAPHelper.getIsPro(this)) {
            // Checked only here, so a purchase made while this activity lives leaves the button
            // visible until onCreate runs again.
            findViewById(R.id.main_pro_button).setVisibility(View.GONE);
        }

        // Called directly, so it runs on the main thread after every view field above is bound.
        new PagerSetupTask(this, 1).run();

        // The daily gift: {GiftUrl}gift.json is a ModelGift (type, Wallpaper = the gift template).
        FloatingAdsView giftView = findViewById(R.id.main_gift_view);
        // Network reads are not allowed on the main thread, so the gift JSON is fetched on a plain
        // thread. RemoteConfig.giftUrl must end with its separator, since "gift.json" is appended
        // directly.
        new Thread(() -> {
            try (java.io.Reader in = new java.io.InputStreamReader(new java.net.URL(RemoteConfig.giftUrl + "gift.json").openStream())) {
                ModelGift gift = new com.google.gson.Gson().fromJson(in, ModelGift.class);
                // showFloatingAds touches views, so the result goes back through runOnUiThread.
                // Any failure to fetch or parse is only printed, and no gift is shown.
                runOnUiThread(() -> giftView.showFloatingAds(gift));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

        // Play in-app update: a success with an available update starts the flow
        // (EnhancementTaskHolder.onSuccess); MainUpdateStateListener completes a flexible update.
        updateManager = AppUpdateManagerFactory.create(this);
        updateListener = new MainUpdateStateListener(this);
        updateManager.getAppUpdateInfo().addOnSuccessListener(new EnhancementTaskHolder(this));
    }

    /** Marks the given tab icon (and the extra view, if any) as the selected tab. */
    public final void highlightTab(ImageView icon, View extra) {
        // All four selections are cleared and the extra view hidden first, so only the passed icon
        // and extra end up selected. Example: highlightTab(tabIconThird, null) leaves the third
        // icon selected and tabExtraSecond gone.
        tabIconFirst.setSelected(false);
        tabIconSecond.setSelected(false);
        tabIconThird.setSelected(false);
        cardView.setSelected(false);
        tabExtraSecond.setVisibility(View.GONE);
        if (icon != null) {
            icon.setSelected(true);
        }
        if (extra != null) {
            extra.setSelected(true);
            // Only tabExtraSecond is made visible; any other extra, such as cardView, is just
            // selected.
            if (extra == tabExtraSecond) {
                extra.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Highlights the current tab; on the third session the "do you like the app?" dialog is
     * shown once.
     */
    public final void showSessionDialog(ImageView icon, View extra) {
        highlightTab(icon, extra);
        // A missing "Mysession" reads as -1, so the dialog appears only when the stored count is
        // exactly 3. A finishing activity shows nothing, since a dialog on a closing window can
        // fail with a BadTokenException.
        if (PrefManager.getInt(this, "Mysession", -1) != 3 || isFinishing()) {
            return;
        }
        // A new dialog is built on every call that finds none showing; this method records nothing
        // about it having been shown.
        if (languageDialog == null || !languageDialog.isShowing()) {
            languageDialog = new Dialog(this, R.style.full_screen_dialog);
            AppUtils.setFullScreen(languageDialog.getWindow());
            languageDialog.setContentView(R.layout.dialog_like_app);
            // Outside taps don't close it; the third DialogButtonListener argument tells the
            // buttons apart: no 0, later 1, yes 2.
            languageDialog.setCanceledOnTouchOutside(false);
            AdsLogger.setWindowBackground(0, languageDialog.getWindow());
            // Full width, with height wrapped to the content; the feedback and exit dialogs repeat
            // the same window setup.
            languageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            languageDialog.findViewById(R.id.like_app_no).setOnClickListener(new DialogButtonListener(this, 0, 0));
            languageDialog.findViewById(R.id.like_app_later).setOnClickListener(new DialogButtonListener(this, 0, 1));
            languageDialog.findViewById(R.id.like_app_yes).setOnClickListener(new DialogButtonListener(this, 0, 2));
            languageDialog.show();
        }
    }

    /** Opens the feedback dialog; its buttons close it (MainTabClickListener action 0). */
    public static void showFeedbackDialog(MainActivity activity) {
        // Returns while a feedback dialog is still showing; a dismissed one is replaced by a new
        // dialog.
        if (activity.feedbackDialog != null && activity.feedbackDialog.isShowing()) {
            return;
        }
        activity.feedbackDialog = new Dialog(activity, R.style.full_screen_dialog);
        AppUtils.setFullScreen(activity.feedbackDialog.getWindow());
        activity.feedbackDialog.setContentView(R.layout.dialog_feedback);
        AdsLogger.setWindowBackground(0, activity.feedbackDialog.getWindow());
        activity.feedbackDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.feedbackDialog.findViewById(R.id.feedback_close).setOnClickListener(new MainTabClickListener(activity, 0));
        activity.feedbackDialog.findViewById(R.id.feedback_send).setOnClickListener(new MainTabClickListener(activity, 0));
        activity.feedbackDialog.show();
    }

    /**
     * Rate button of the rating dialog: four or more stars start the Play in-app review
     * (CallbackDispatcher kind 1), fewer open the feedback dialog.
     */
    public final void submitRating(RatingBar ratingBar) {
        // Any progress dialog is closed first, so it is not left behind the review or feedback UI.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The bar is inclusive: 4.0 stars go to the Play review and 3.5 to feedback.
        if (ratingBar.getRating() >= 4.0f) {
            ReviewManager reviewManager = ReviewManagerFactory.create(this);
            // requestReviewFlow only fetches the review info; CallbackDispatcher receives
            // reviewManager so it can act when the task completes.
            reviewManager.requestReviewFlow().addOnCompleteListener(new CallbackDispatcher(1, this, reviewManager));
        } else {
            showFeedbackDialog(this);
        }
    }

    /** Bold and accent colour for the selected label, normal for the others. */
    public final void updateTabStyles(TextView first, TextView second, TextView third, TextView fourth, TextView fifth, TextView selected) {
        // Null labels are skipped, so callers can pass fewer than five. A null or unlisted
        // selected label leaves every label normal and grey.
        TextView[] tabs = {first, second, third, fourth, fifth};
        for (TextView tab : tabs) {
            if (tab == null) {
                continue;
            }
            boolean isSelected = tab == selected;
            tab.setSelected(isSelected);
            tab.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setTextColor(getResources().getColor(isSelected ? R.color.colorAccent : R.color.grey_text));
        }
    }

    public final void unregisterUpdateListener() {
        // The null checks let both onUpdateCompleted and onDestroy call it whether or not the
        // update fields were set.
        if (updateManager != null && updateListener != null) {
            updateManager.unregisterListener(updateListener);
        }
    }

    /** Called once a downloaded flexible update is being installed. */
    public final void onUpdateCompleted() {
        unregisterUpdateListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings returns RESULT_OK after the language was changed: rebuild with the new locale.
        if (requestCode == 52 && resultCode == RESULT_OK) {
            recreate();
        }
        // The tabs' adapters start screens from this activity (the template prompt screens with 10,
        // the creations with 18): their results go on to the tab fragments.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // This runs for every result, code 52 included, so each fragment must check the
            // request code itself.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Back shows the exit dialog (stay / exit, with a banner for non-pro users). */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back itself never finishes the activity; a
        // second press while the dialog shows does nothing.
        if (exitDialog != null && exitDialog.isShowing()) {
            return;
        }
        exitDialog = new Dialog(this, R.style.full_screen_dialog);
        AppUtils.setFullScreen(exitDialog.getWindow());
        exitDialog.setContentView(R.layout.exit_dialog);
        exitDialog.setCanceledOnTouchOutside(false);
        AdsLogger.setWindowBackground(0, exitDialog.getWindow());
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        IkmWidgetAdView exitBanner = exitDialog.findViewById(R.id.ikmBannerAd);
        // Pro users skip the banner load, and the banner keeps the visibility its layout gives it.
        if (!IAPHelper.getIsPro(this)) {
            exitBanner.setVisibility(View.VISIBLE);
            exitBanner.p("backdialog_bottom", "backdialog_bottom", new WidgetAdLoadFailListener(exitBanner, 1));
        }
        exitDialog.findViewById(R.id.tvStay).setOnClickListener(new ExitDialogClickListener(this, exitDialog, 0));
        exitDialog.findViewById(R.id.tvExit1).setOnClickListener(new ExitDialogClickListener(this, exitDialog, 1));
        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy. instance is cleared only when it still points here,
        // so a newer MainActivity that already set it keeps its reference.
        unregisterUpdateListener();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
