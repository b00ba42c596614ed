package app.ads.banner

import android.content.Context
import android.view.ViewGroup
import callbacks.AdsLoadedCallback
import com.google.sdk_bmik.DebugLog
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

/**
 * Second try of a screen whose native ad failed: loads the screen's banner (the BANNER_AD entry of
 * its config) into the widget's layout. Without a config, an enabled banner entry or a layout, it
 * reports onAdsLoadFail.
 */
class LoadBannerAdCoroutine(
    private val callback: AdsLoadedCallback?,
    private val bannerDto: BannerAdsDto?,
    private val activity: Context,
    private val widgetView: IkmWidgetAdView,
    private val adsId: String?,
    private val screenName: String?,
) {
    suspend fun run() {
        val detail = bannerDto?.adsDetails?.find { it.adsType == AdsType.BANNER_AD.value && it.enableAds }
        val container: ViewGroup? = widgetView.container
        if (detail == null || container == null) {
            DebugLog.logDebug("IkmWidgetAdView loadBanner backup: no banner to show")
            callback?.onAdsLoadFail()
            return
        }
        IkmWidgetAdView.loadBannerAds(
            widgetView, activity, container, adsId, screenName, detail, bannerDto, bannerDto.isCollapseBanner, callback
        )
    }
}
