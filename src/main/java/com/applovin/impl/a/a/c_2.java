/*
 * Routes clicks from several screens through one listener class. Each instance keeps a target
 * object and an integer case id, and onClick switches on the id. It casts the target to the
 * activity, fragment or adapter that id expects and runs that screen's action: closing ad screens,
 * requesting permissions, paging the intro, saving the chosen language, opening the purchase
 * screen or loading an album's photos. The id and target must be paired correctly at construction;
 * a mismatch only surfaces on click, as a ClassCastException.
 */
package com.applovin.impl.a.a;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import adapters.AlbumAdapter;


import com.meltato.android.sdk.activity.IkmInterAdActivity;
import com.meltato.android.sdk.activity.IkmLoadingAdActivity;
import com.meltato.android.sdk.activity.IkmOpenAdActivity;
import com.google.firebase.messaging.FirebaseMessaging;



import imagine.ai.art.photo.image.generator.Activity.ActivityPermission;
import imagine.ai.art.photo.image.generator.Activity.AppIntroActivity;
import imagine.ai.art.photo.image.generator.Activity.HomeWallpaperDetailActivity;
import imagine.ai.art.photo.image.generator.Activity.LanguageFirstOpenActivity;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.PurchaseActivity;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.Fragment.TemplateDetailFragment;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.PreferenceHelper;
import imagine.ai.art.photo.image.generator.rewall.photoselection.GetPhotosActivity;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import models.AlbumItem;

import androidx.core.app.ActivityCompat;



// Click listener shared by many views; the case id chosen at construction selects the handler.
public final class c_2 implements View.OnClickListener {
    /**
     * Case id read by onClick; it is fixed at construction, so an instance always runs the same
     * handler.
     */
    public final int b;
    /**
     * Target that the selected handler casts; it must be an instance of the class that the case id
     * expects.
     */
    public final Object c;

    public c_2(Object target, int caseId) {
        this.b = caseId;
        this.c = target;
    }

    @Override
    public final void onClick(View view) {
        // Any id not listed below does nothing here; the library handlers were moved out to
        // c_2.library-cases.java.
        switch (this.b) {
            case 3:
                final IkmInterAdActivity ikmInterAdActivity = (IkmInterAdActivity) this.c;
                // The click is ignored while the activity's b field is true. Otherwise the static
                // listener d is notified, then cleared so it is not notified again, and the screen
                // closes.
                if (!ikmInterAdActivity.b) {
                    if (IkmInterAdActivity.d != null) {
                        IkmInterAdActivity.d.onAdsDismiss();
                    }
                    IkmInterAdActivity.d = null;
                    ikmInterAdActivity.finish();
                    return;
                }
                return;
            case 4:
                final IkmLoadingAdActivity ikmLoadingAdActivity = (IkmLoadingAdActivity) this.c;
                ikmLoadingAdActivity.d();
                return;
            case 5:
                final IkmOpenAdActivity ikmOpenAdActivity = (IkmOpenAdActivity) this.c;
                // Same close sequence as case 3, using this activity's b field and its static
                // listener c.
                if (!ikmOpenAdActivity.b) {
                    if (IkmOpenAdActivity.c != null) {
                        IkmOpenAdActivity.c.onAdsDismiss();
                    }
                    IkmOpenAdActivity.c = null;
                    ikmOpenAdActivity.finish();
                    return;
                }
                return;
            case 23:
                ActivityPermission activityPermission = (ActivityPermission) this.c;
                // If permissions are already granted, the switch is just shown as on. Otherwise it
                // is reset to off and the system prompt is requested with request code 1, so the
                // result reaches the activity's permission callback with that code.
                if (MyApp.hasPermissions(activityPermission)) {
                    activityPermission.permissionSwitch.setChecked(true);
                    return;
                }
                activityPermission.permissionSwitch.setChecked(false);
                ActivityCompat.requestPermissions(activityPermission, MyApp.getPermissionList(), 1);
                return;
            case 24:
                AppIntroActivity appIntroActivity = (AppIntroActivity) this.c;
                // Advances one page until the last slide. With three slides, pages 0 and 1 move
                // forward and only page 2 reaches the preference checks below.
                if (appIntroActivity.viewPager.getCurrentItem() < AppIntroActivity.slides.size() - 1) {
                    ViewPager viewPager = appIntroActivity.viewPager;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return;
                } else if (PreferenceHelper.getInstance(appIntroActivity).prefs.getInt("start_flow_skip_permisson", 0) == 0) {
                    appIntroActivity.startActivity(new Intent(appIntroActivity, ActivityPermission.class).setFlags(131072));
                    return;
                } else if (PreferenceHelper.getInstance(appIntroActivity).prefs.getInt("start_flow_skip_permisson", 0) == 1) {
                    Intent intent = new Intent(appIntroActivity, MainActivity.class);
                    intent.setFlags(268468224);
                    appIntroActivity.startActivity(intent);
                    appIntroActivity.finish();
                    appIntroActivity.finishAffinity();
                    return;
                } else {
                    return;
                }
            case 25:
                ((HomeWallpaperDetailActivity) this.c).onBackPressed();
                return;
            case 26:
                LanguageFirstOpenActivity languageFirstOpenActivity = (LanguageFirstOpenActivity) this.c;
                // The choice is saved, set as an analytics user property and used for a topic
                // subscription; for example, "fr" subscribes to "lang_fr". The subscription result
                // is ignored.
                PrefManager.SaveString(languageFirstOpenActivity, "languages", languageFirstOpenActivity.selectedLanguage);
                MyApp myApp = MyApp.instance;
                myApp.analytics.setUserProperty("app_language", languageFirstOpenActivity.selectedLanguage);
                FirebaseMessaging.getInstance().subscribeToTopic("lang_" + languageFirstOpenActivity.selectedLanguage).addOnCompleteListener(task -> { });
                BaseBundle extras = languageFirstOpenActivity.getIntent().getExtras();
                // When the screen was opened with the isfrom extra set, it returns RESULT_OK (-1)
                // to its caller and closes instead of continuing the startup flow.
                if (extras != null && extras.getBoolean("isfrom", false)) {
                    AppUtils.logEvent(languageFirstOpenActivity, "language_update");
                    languageFirstOpenActivity.setResult(-1);
                    languageFirstOpenActivity.finish();
                } else if (PrefManager.getBoolean(languageFirstOpenActivity, "isuserFirst", true)) {
                    languageFirstOpenActivity.startActivity(new Intent(languageFirstOpenActivity, AppIntroActivity.class).setFlags(131072));
                } else if (PreferenceHelper.getInstance(languageFirstOpenActivity).getBoolean("language_always_show")) {
                    Intent intent2 = new Intent(languageFirstOpenActivity, MainActivity.class);
                    intent2.setFlags(268468224);
                    languageFirstOpenActivity.startActivity(intent2);
                    languageFirstOpenActivity.finish();
                    languageFirstOpenActivity.finishAffinity();
                    return;
                }
                return;
            case 27:
                TemplateDetailFragment templateDetailFragment = (TemplateDetailFragment) this.c;
                try {
                    // Any showing permission dialog is dismissed before navigating. getActivity
                    // returns null once the fragment is detached, and then nothing launches. Any
                    // exception is printed and swallowed, so the click cannot crash the app.
                    if (templateDetailFragment.permissionDialog != null && templateDetailFragment.permissionDialog.isShowing()) {
                        templateDetailFragment.permissionDialog.dismiss();
                    }
                    if (templateDetailFragment.getActivity() != null) {
                        templateDetailFragment.startActivity(new Intent(templateDetailFragment.getActivity(), PurchaseActivity.class));
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 28:
                AlbumAdapter albumAdapter = (AlbumAdapter) this.c;
                // The clicked view's tag holds the album position as text; for example, tag "2"
                // selects albums.get(2). A null or non-numeric tag throws here. The adapter's
                // activity must be a GetPhotosActivity, which then loads that album by its id and
                // title.
                int parseInt = Integer.parseInt(view.getTag().toString());
                AlbumItem albumItem = (AlbumItem) albumAdapter.albums.get(parseInt);
                String str = albumItem.albumTitle;
                ((GetPhotosActivity) albumAdapter.activity).loadPhotosInAlbum(albumItem.albumId, str);
                return;
        }
    }
}
