/*
 * Stores the loaded ad passed to invoke in adView.ccAdView. A null value clears it, a null adView
 * skips the assignment, and a non-null value that is not a BaseLoadedAdsDto throws
 * ClassCastException.
 */
package app.ads.banner

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

/** Shows the loaded ad in the widget view. */
internal class SetCcAdViewLambda(
    private val adView: IkmWidgetAdView?,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val baseAd = value as BaseLoadedAdsDto<*>?
                adView?.ccAdView = baseAd
            }
            else -> {
                val baseAd = value as BaseLoadedAdsDto<*>?
                adView?.ccAdView = baseAd
            }
        }
    }
}
