package com.applovin.impl.a.a;

import android.content.Intent;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import adapters.AlbumAdapter;

import coroutines.CoroutineHelper;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.meltato.android.sdk.activity.IkmInterAdActivity;
import com.meltato.android.sdk.activity.IkmLoadingAdActivity;
import com.meltato.android.sdk.activity.IkmOpenAdActivity;
import com.chartboost.sdk.impl.e6;
import com.fyber.fairbid.zj_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.sdk_bmik.ev;
import com.google.sdk_bmik.t6_2;
import com.google.sdk_bmik.yy;
import com.inmobi.media.i9_2;
import com.inmobi.media.s4_2;
import com.inmobi.media.u7_2;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.ui.WatermarkImageButton;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.smaato.sdk.richmedia.widget.ClosableView;

import dispatchers.MainDispatcherHolder;

import helpers.CheckUtils;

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

import permissions.PermissionHelper;

import scheduling.DelayedRunner;

import textinput.InnerPhotoAdapter;
import textinput.PhotoSelectionAdapter;
import textinput.TextInputHelper;

// Click listener shared by many views; the case id chosen at construction selects the handler.
public final class c_2 implements View.OnClickListener {
    public final int b;
    public final Object c;

    /**
     * The target must be the type the chosen case casts to; a mismatch only shows up on the first
     * click, as a ClassCastException.
     */
    public c_2(Object target, int caseId) {
        this.b = caseId;
        this.c = target;
    }

    @Override
    public final void onClick(View view) {
        // Any id not listed below, including negative ones, falls to the default branch. A new
        // handler therefore needs an unused id, or it will run the default cast.
        switch (this.b) {
            case 0:
                a_2.e((a_2) this.c, view);
                return;
            case 1:
                com.applovin.impl.a.a.b.a.c_2.a((com.applovin.impl.a.a.b.a.c_2) this.c, view);
                return;
            case 2:
                MaxNativeAdView.b((MaxNativeAd) this.c, view);
                return;
            case 3:
                final IkmInterAdActivity ikmInterAdActivity = (IkmInterAdActivity) this.c;
                // While the flag is set, the click is ignored and the activity stays open.
                if (!ikmInterAdActivity.b) {
                    if (IkmInterAdActivity.d != null) {
                        // The static listener is cleared right after it is notified, so a later
                        // click or a second activity cannot fire the dismiss callback twice.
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
                if (!ikmOpenAdActivity.b) {
                    if (IkmOpenAdActivity.c != null) {
                        IkmOpenAdActivity.c.onAdsDismiss();
                    }
                    IkmOpenAdActivity.c = null;
                    ikmOpenAdActivity.finish();
                    return;
                }
                return;
            case 6:
                final DelayedRunner delayedRunner = (DelayedRunner) this.c;
                // The runner is started before the coroutine is launched on its lifecycle scope.
                delayedRunner.start();
                CoroutineHelper.launch(CheckUtils.getLifecycleScope(delayedRunner), MainDispatcherHolder.dispatcher, 0, new yy(delayedRunner, null), 2);
                return;
            case 7:
                e6.a((e6) this.c, view);
                return;
            case 8:
                zj_2.a((zj_2) this.c, view);
                return;
            case 9:
                TextInputHelper textInputHelper = (TextInputHelper) this.c;
                EditText editText = textInputHelper.editText;
                // With no field, nothing is cleared and no callback is made. With a field but null
                // text, the callback still runs.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    textInputHelper.onTextCleared();
                    return;
                }
                return;
            case 10:
                ((PhotoSelectionAdapter) this.c).refresh();
                return;
            case 11:
                InnerPhotoAdapter innerPhotoAdapter = (InnerPhotoAdapter) this.c;
                TextView textView = innerPhotoAdapter.passwordView;
                if (textView != null) {
                    // The caret is read before the toggle so it can be put back afterwards. A
                    // negative value means there is no selection, and it is left alone.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = innerPhotoAdapter.passwordView;
                    boolean z = false;
                    // Masked text has a PasswordTransformationMethod. Any other method, or none,
                    // counts as visible and gets masked.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        z = true;
                    }
                    if (z) {
                        innerPhotoAdapter.passwordView.setTransformationMethod(null);
                    } else {
                        innerPhotoAdapter.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        innerPhotoAdapter.passwordView.setSelection(selectionEnd);
                    }
                    innerPhotoAdapter.onPasswordToggled();
                    return;
                }
                return;
            case 12:
                ev.a((Button) this.c, view);
                return;
            case 13:
                t6_2.a((t6_2) this.c, view);
                return;
            case 14:
                i9_2.a((i9_2) this.c, view);
                return;
            case 15:
                s4_2.a((s4_2) this.c, view);
                return;
            case 16:
                u7_2.a((u7_2) this.c, view);
                return;
            case 17:
                SmaatoSdkViewDelegate.b((SmaatoSdkViewDelegate) this.c, view);
                return;
            case 18:
                WatermarkImageButton.a((WatermarkImageButton) this.c, view);
                return;
            case 19:
                InterstitialAdActivity.b((InterstitialAdActivity) this.c, view);
                return;
            case 20:
                NativeAdRendererImpl.a((NativeAdRendererImpl) this.c, view);
                return;
            case 21:
                RendererHelper.b(view, (Runnable) this.c);
                return;
            case 22:
                ClosableView.a((ClosableView) this.c, view);
                return;
            case 23:
                ActivityPermission activityPermission = (ActivityPermission) this.c;
                // The switch mirrors the current grant. Permissions are requested, with request
                // code 1, only when they are missing.
                if (MyApp.hasPermissions(activityPermission)) {
                    activityPermission.permissionSwitch.setChecked(true);
                    return;
                }
                activityPermission.permissionSwitch.setChecked(false);
                PermissionHelper.requestPermissions(activityPermission, MyApp.getPermissionList(), 1);
                return;
            case 24:
                AppIntroActivity appIntroActivity = (AppIntroActivity) this.c;
                // Every click before the last slide only pages forward. Leaving the intro happens
                // on the final slide.
                if (appIntroActivity.viewPager.getCurrentItem() < AppIntroActivity.slides.size() - 1) {
                    ViewPager viewPager = appIntroActivity.viewPager;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return;
                } else if (PreferenceHelper.getInstance(appIntroActivity).prefs.getInt("start_flow_skip_permisson", 0) == 0) {
                    // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing permission screen
                    // is reused instead of stacked.
                    appIntroActivity.startActivity(new Intent(appIntroActivity, ActivityPermission.class).setFlags(131072));
                    return;
                } else if (PreferenceHelper.getInstance(appIntroActivity).prefs.getInt("start_flow_skip_permisson", 0) == 1) {
                    Intent intent = new Intent(appIntroActivity, MainActivity.class);
                    // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the main
                    // screen starts a fresh task and back cannot return to the intro.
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
                // The choice is saved, tagged in analytics and subscribed to as a per-language
                // topic before any navigation. So all three happen whichever route follows.
                PrefManager.SaveString(languageFirstOpenActivity, "languages", languageFirstOpenActivity.language);
                MyApp myApp = MyApp.instance;
                myApp.analytics.setUserProperty("app_language", languageFirstOpenActivity.language);
                FirebaseMessaging.getInstance().subscribeToTopic("lang_" + languageFirstOpenActivity.language).addOnCompleteListener(new com.google.android.exoplayer2.offline.c_2());
                BaseBundle extras = languageFirstOpenActivity.getIntent().getExtras();
                // Opened with "isfrom" set, the screen only reports RESULT_OK (-1) and closes. On
                // first run it goes to the intro, and otherwise to main only when
                // "language_always_show" is set.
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
                // Any exception from dismissing or starting the purchase screen is printed and
                // swallowed, so the click cannot crash the fragment.
                try {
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
                // The view tag must be a decimal list index such as "3". A null tag, a non-numeric
                // tag or an out-of-range index throws here.
                int parseInt = Integer.parseInt(view.getTag().toString());
                AlbumItem albumItem = (AlbumItem) albumAdapter.albums.get(parseInt);
                String str = albumItem.albumTitle;
                ((GetPhotosActivity) albumAdapter.activity).loadPhotosInAlbum(albumItem.albumId, str);
                return;
            default:
                io.bidmachine.media3.ui.l_2.b((io.bidmachine.media3.ui.l_2) this.c, view);
                return;
        }
    }
}
