/*
 * Wraps a delegate for a banner load on an IkmWidgetAdView. Clicks and successes go straight to a
 * non-null delegate. A failure instead starts another job through launchBannerAdsJob with the same
 * widget, DTO, context and tags, wrapped in a SwitchingAdListener with mode 1.
 */
package app.ads.banner;

import android.content.Context;

import com.meltato.android.sdk.model.dto.BannerAdsDto;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import callbacks.AdsLoadedCallback;

public final class WidgetLoadListener extends AdsLoadedCallback {
    public final AdsLoadedCallback delegate;
    public final IkmWidgetAdView widget;
    public final BannerAdsDto bannerDto;
    public final Context context;
    public final String tag;
    public final String subTag;

    public WidgetLoadListener(IkmWidgetAdView ikmWidgetAdView, BannerAdsDto bannerAdsDto, AdsLoadedCallback adListener2, Context context, String str, String str2) {
        this.delegate = adListener2;
        this.widget = ikmWidgetAdView;
        this.bannerDto = bannerAdsDto;
        this.context = context;
        this.tag = str;
        this.subTag = str2;
    }

    @Override // listeners.AdsLoadedCallback
    public final void onAdClick() {
        AdsLoadedCallback adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdClick();
        }
    }

    @Override // listeners.AdsLoadedCallback
    public final void onAdsLoadFail() {
        // The original failure is not forwarded; the delegate learns of it only through the result
        // of the retry, and a second failure is passed on by SwitchingAdListener.
        IkmWidgetAdView.launchBannerAdsJob(this.widget, this.bannerDto, new SwitchingAdListener(this.delegate, 1), this.context, this.tag, this.subTag);
    }

    @Override // listeners.AdsLoadedCallback
    public final void onAdsLoaded() {
        AdsLoadedCallback adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdsLoaded();
        }
    }
}
