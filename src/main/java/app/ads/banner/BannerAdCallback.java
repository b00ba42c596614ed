/*
 * Handles one banner load result from the ad SDK, ignoring the boolean each callback receives.
 * Either outcome first hides the placeholder view. Success then notifies the listener. Failure
 * starts another banner job through IkmWidgetAdView.launchBannerAdsJob, reusing the same widget,
 * context and tags, or runs the failure action when there is no banner DTO.
 */
package app.ads.banner;

import android.content.Context;
import android.view.View;

import com.meltato.android.sdk.model.dto.BannerAdsDto;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.sdk_bmik.AdLoadListener;
import com.google.sdk_bmik.DebugLog;

import kotlin.jvm.functions.Function0;

import callbacks.AdsLoadedCallback;

/**
 * Holds the banner load state of one widget load. (The merged class's other case, a Context
 * constructor of Material's date picker, is in BannerAdCallback.library-cases.java.)
 */
public final class BannerAdCallback implements AdLoadListener {
    /**
     * Every field is typed Object but is read back by casting to its constructor parameter's type,
     * so storing another type here fails with ClassCastException at the next callback.
     */
    public Object placeholderView;
    public Object bannerDto;
    public Object widgetView;
    public Object context;
    public Object tag;
    public Object subTag;
    /**
     * Invoked without a null check here and inside FallbackAdListener, so it must be non-null
     * whenever a load can fail.
     */
    public Object onFailed;
    public Object listener;

    /**
     * placeholderView, bannerDto and listener may be null; each use of them checks for null first.
     */
    public BannerAdCallback(View view, BannerAdsDto bannerAdsDto, IkmWidgetAdView ikmWidgetAdView, Context context, String str, String str2, AdLoadFailLambda adLoadFailLambda, AdsLoadedCallback adListener2) {
        this.placeholderView = view;
        this.bannerDto = bannerAdsDto;
        this.widgetView = ikmWidgetAdView;
        this.context = context;
        this.tag = str;
        this.subTag = str2;
        this.onFailed = adLoadFailLambda;
        this.listener = adListener2;
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdFailedToLoad(boolean z) {
        // The placeholder is hidden before any retry starts, so it stays hidden even if that retry
        // later succeeds.
        View view = (View) this.placeholderView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        DebugLog.logError("IkmWidgetAdView onAdBannerFailed");
        BannerAdsDto bannerAdsDto = (BannerAdsDto) this.bannerDto;
        if (bannerAdsDto != null) {
            // Retries with the same DTO. The FallbackAdListener passes a later click or success to
            // listener, and turns a failure reported to it into onFailed rather than another
            // retry.
            IkmWidgetAdView.launchBannerAdsJob((IkmWidgetAdView) this.widgetView, bannerAdsDto, new FallbackAdListener((AdsLoadedCallback) this.listener, (Function0) this.onFailed), (Context) this.context, (String) this.tag, (String) this.subTag);
        } else {
            ((Function0) this.onFailed).invoke();
        }
    }

    /**
     * Hides the placeholder in the same way, then notifies listener if it is set; bannerDto and
     * onFailed are not used on this path.
     */
    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdLoaded(boolean z) {
        View view = (View) this.placeholderView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        AdsLoadedCallback adListener2 = (AdsLoadedCallback) this.listener;
        if (adListener2 != null) {
            adListener2.onAdsLoaded();
        }
    }
}
