// Library cases of the R8-merged click listener com.applovin.impl.a.a.c_2, moved here unchanged.
// They belong to AppLovin MAX, Chartboost, Fyber FairBid, InMobi, Smaato, BidMachine media3, Material
// TextInputLayout internals and obfuscated SDK lambdas (ev, yy, t6_2) that are not in the tree nor served;
// no built code constructs c_2 with these ids. Kept for the record; not compiled.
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

/**
 * Routes a view click to one of many handlers, chosen by the integer tag in field b and applied to
 * the object held in field c. Most tags forward c and the clicked view to a static method of the
 * type c is cast to. Tags 6, 9, 10 and 11 do their work inline on a helper held in c. Each branch
 * casts c to its own type, so a listener built with a tag and an object that don't match throws
 * ClassCastException when clicked.
 */
final class c_2_library_cases {
    public void onClick(View view) {
        // Tags 3, 4 and 5 have no case, so they, like any tag above 22, reach the default branch.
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
            case 6:
                // The clicked view is not used here. Only the runner in c matters.
                final DelayedRunner delayedRunner = (DelayedRunner) this.c;
                // The runner is started before the coroutine is launched on its lifecycle scope.
                delayedRunner.start();
                // The new yy job is handed the same runner that was just started, so the coroutine
                // works on that started instance.
                CoroutineHelper.launch(CheckUtils.getLifecycleScope(delayedRunner), MainDispatcherHolder.dispatcher, 0, new yy(delayedRunner, null), 2);
                return;
            case 7:
                e6.a((e6) this.c, view);
                return;
            case 8:
                zj_2.a((zj_2) this.c, view);
                return;
            case 9:
                // The field's existing Editable is cleared in place rather than given new text.
                TextInputHelper textInputHelper = (TextInputHelper) this.c;
                EditText editText = textInputHelper.editText;
                // With no field, nothing is cleared and no callback is made. With a field but null
                // text, the callback still runs.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // The callback runs after the clear, so a listener reading the field sees it
                    // empty.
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
                    // When z is true the text is currently masked, so removing the method reveals
                    // it. Otherwise a PasswordTransformationMethod is set and the text gets
                    // masked. For example, a masked field with the caret at 4 becomes visible, and
                    // the caret is then set back to 4.
                    if (z) {
                        innerPhotoAdapter.passwordView.setTransformationMethod(null);
                    } else {
                        innerPhotoAdapter.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        innerPhotoAdapter.passwordView.setSelection(selectionEnd);
                    }
                    // The callback runs only when passwordView exists, and only after both the
                    // toggle and the caret restore have finished.
                    innerPhotoAdapter.onPasswordToggled();
                    return;
                }
                return;
            case 12:
                // Unlike the other delegating cases, c is cast to Button rather than to the type
                // that owns the handler.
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
                // The argument order is reversed here: the view comes first, and c must be a
                // Runnable.
                RendererHelper.b(view, (Runnable) this.c);
                return;
            case 22:
                ClosableView.a((ClosableView) this.c, view);
                return;
            default:
                // c must be an io.bidmachine.media3.ui.l_2 for every tag that lands here,
                // including the unlisted 3, 4 and 5.
                io.bidmachine.media3.ui.l_2.b((io.bidmachine.media3.ui.l_2) this.c, view);
                return;
        }
    }
}
