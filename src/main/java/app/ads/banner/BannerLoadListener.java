/*
 * Wraps a caller's AdsLoadedCallback for a banner load on an IkmWidgetAdView. Successes go
 * straight to the delegate. A failure is not forwarded; instead it starts another job through
 * launchBannerAdsJob with the same widget, DTO, context and tags, wrapped in a
 * SwitchingAdListener. The mode set at construction decides two things: whether clicks are
 * forwarded, and which number that SwitchingAdListener receives.
 */
package app.ads.banner;

import android.content.Context;

import com.meltato.android.sdk.model.dto.BannerAdsDto;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import callbacks.AdsLoadedCallback;

public final class BannerLoadListener extends AdsLoadedCallback {
    /**
     * Any int is accepted; 0 and 1 have their own cases and every other value takes the default
     * branch.
     */
    public final int mode;
    /**
     * May be null. Each direct forward checks it, but onAdsLoadFail hands it on unchecked to the
     * retry listener, which checks it itself.
     */
    public final AdsLoadedCallback delegate;
    public final IkmWidgetAdView widget;
    public final BannerAdsDto bannerDto;
    public final Context context;
    public final String tag;
    public final String subTag;

    public BannerLoadListener(IkmWidgetAdView ikmWidgetAdView, BannerAdsDto bannerAdsDto, AdsLoadedCallback adListener2, Context context, String str, String str2, int i) {
        this.mode = i;
        this.delegate = adListener2;
        this.widget = ikmWidgetAdView;
        this.bannerDto = bannerAdsDto;
        this.context = context;
        this.tag = str;
        this.subTag = str2;
    }

    @Override // listeners.AdsLoadedCallback
    public final void onAdClick() {
        // Mode 0 drops clicks. Mode 1 and every default mode forward them to a non-null delegate.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                AdsLoadedCallback adListener2 = this.delegate;
                if (adListener2 != null) {
                    adListener2.onAdClick();
                    return;
                }
                return;
            default:
                AdsLoadedCallback adListener22 = this.delegate;
                if (adListener22 != null) {
                    adListener22.onAdClick();
                    return;
                }
                return;
        }
    }

    @Override // listeners.AdsLoadedCallback
    public final void onAdsLoadFail() {
        // The delegate hears of this failure only if the retried job also fails and
        // SwitchingAdListener passes that on. Mode 0 maps to SwitchingAdListener mode 0 and mode 1
        // to mode 2; for example, mode 7 falls to default and maps to mode 5.
        switch (this.mode) {
            case 0:
                IkmWidgetAdView.launchBannerAdsJob(this.widget, this.bannerDto, new SwitchingAdListener(this.delegate, 0), this.context, this.tag, this.subTag);
                return;
            case 1:
                IkmWidgetAdView.launchBannerAdsJob(this.widget, this.bannerDto, new SwitchingAdListener(this.delegate, 2), this.context, this.tag, this.subTag);
                return;
            default:
                IkmWidgetAdView.launchBannerAdsJob(this.widget, this.bannerDto, new SwitchingAdListener(this.delegate, 5), this.context, this.tag, this.subTag);
                return;
        }
    }

    @Override // listeners.AdsLoadedCallback
    public final void onAdsLoaded() {
        // All three branches do the same thing: they forward success to the delegate when it is
        // set.
        switch (this.mode) {
            case 0:
                AdsLoadedCallback adListener2 = this.delegate;
                if (adListener2 != null) {
                    adListener2.onAdsLoaded();
                    return;
                }
                return;
            case 1:
                AdsLoadedCallback adListener22 = this.delegate;
                if (adListener22 != null) {
                    adListener22.onAdsLoaded();
                    return;
                }
                return;
            default:
                AdsLoadedCallback adListener23 = this.delegate;
                if (adListener23 != null) {
                    adListener23.onAdsLoaded();
                    return;
                }
                return;
        }
    }
}
