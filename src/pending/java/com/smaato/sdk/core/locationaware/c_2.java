/*
 * Packs many one-shot actions into a single Runnable type. The constructor stores a target object
 * and an index; run casts the target to the type that index expects and either invokes a method on
 * it or passes it to a static helper. Nothing happens until run, so the target's state is read at
 * that moment, not at construction.
 */
package com.smaato.sdk.core.locationaware;

import vast.player.callbacks.VastPlayerEventConsumer;
import vast.player.callbacks.ViewAnimationConsumer;

import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.appbackground.AppBackgroundAwareScheduler;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.d0_2;
import com.vungle.ads.internal.util.h_2;
import com.vungle.ads.l_2;

import app.logging.LogEntry;

/**
 * Runs one of several deferred actions on the target object; the index selects the action.
 */
public final class c_2 implements Runnable {

    /**
     * Action selector: 0 to 28 choose explicit cases, and any other value the default.
     */
    public final int b;

    /**
     * Target of the action. Its runtime type must match what the case for b casts to, or run
     * throws ClassCastException.
     */
    public final Object c;

    public c_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        int i = this.b;
        Object obj = this.c;
        switch (i) {
            // Cases 0 and 1 run the same consent-country check, on the GDPR and the LGPD
            // implementation respectively.
            case 0:
                ((LocationAwareGdprImpl) obj).checkConsentCountry();
                return;
            case 1:
                ((LocationAwareLgpdImpl) obj).checkConsentCountry();
                return;
            case 2:
                ViewVisibilityObserver.c((ViewVisibilityObserver) obj);
                return;
            case 3:
                OMWebViewViewabilityTracker.a((OMWebViewViewabilityTracker) obj);
                return;
            case 4:
                AppBackgroundAwareScheduler.a((AppBackgroundAwareScheduler) obj);
                return;
            case 5:
                ((InterstitialCsmAdLoader) obj).loadAd();
                return;
            case 6:
                ((InterstitialAdActivity) obj).finish();
                return;
            case 7:
                // Hands the close button to the consumer only when it is non-null; with a null
                // button nothing runs.
                Objects.onNotNull(((com.smaato.sdk.interstitial.view.b_2) obj).c.closeButton, new ui.ViewConsumer(17));
                return;
            case 8:
                ((com.smaato.sdk.interstitial.view.b_2) obj).c.onCloseClicked();
                return;
            case 9:
                ((NativeAdViewModel) obj).launchPrivacyUrl();
                return;
            case 10:
                ((RewardedCsmAdLoader) obj).loadAd();
                return;
            // Follows rewardedAd and then rewardedAdDelegate, so a null at either step throws
            // NullPointerException when run executes, not at construction.
            case 11:
                ((rewarded.RewardedAdShowRequest) obj).rewardedAd.rewardedAdDelegate.showAd();
                return;
            case 12:
                ((MraidInteractor) obj).handleVisibilityParamsCheck();
                return;
            case 13:
                RichMediaWebView richMediaWebView = (RichMediaWebView) obj;
                richMediaWebView.destroy();
                return;
            case 14:
                RichMediaAdContentView.f((RichMediaAdContentView) obj);
                return;
            case 15:
                ((VastVideoPlayer) obj).onCloseClicked();
                return;
            case 16:
                com.smaato.sdk.video.vast.vastplayer.a_2 vastPlayerModel = (com.smaato.sdk.video.vast.vastplayer.a_2) obj;
                // The beacon is reported first, and the listener held in c is notified afterwards
                // only if it is present, so a missing listener does not stop the beacon.
                vastPlayerModel.c(VastBeaconEvent.SMAATO_VIEWABLE_IMPRESSION);
                Objects.onNotNull((VastVideoPlayer.EventListener) vastPlayerModel.c.get(), new VastPlayerEventConsumer(1));
                return;
            case 17:
                VastElementPresenterImpl.b((VastElementPresenterImpl) obj);
                return;
            case 18:
                VastElementView.b((VastElementView) obj);
                return;
            case 19:
                vastelement.VastElementAnimator animator = (vastelement.VastElementAnimator) obj;
                // The scheduled flag is cleared before animating, so it reads false after this run
                // even when the view is null and onNotNull skips the animation.
                animator.scheduled = false;
                VastElementView view = animator.getView();
                AnimationHelper animationHelper = animator.animationHelper;
                Objects.onNotNull(view, new ViewAnimationConsumer(animationHelper, 4));
                return;
            case 20:
                UnityAdsImplementation.a((IUnityAdsTokenListener) obj);
                return;
            case 21:
                BiddingBaseManager.a((BiddingBaseManager) obj);
                return;
            case 22:
                ShowOperationState.c((ShowOperationState) obj);
                return;
            case 23:
                BannerView.a((BannerView) obj);
                return;
            case 24:
                ScarBannerContainer.a((ScarBannerContainer) obj);
                return;
            case 25:
                ((IUnityAdsInitializationListener) obj).onInitializationComplete();
                return;
            case 26:
                l_2.c((LogEntry) obj);
                return;
            case 27:
                d0_2.b((d0_2) obj);
                return;
            case 28:
                // The target goes to DeferredCall's static execute instead of having a method
                // invoked on it.
                tasks.DeferredCall.execute((tasks.DeferredCall) obj);
                return;
            // Index 29 and every value outside 0 to 28 reach this branch, which casts the target
            // to h_2.
            default:
                h_2.a((h_2) obj);
        }
    }
}
