package app.clicks

import com.google.sdk_bmik.TrackingEventLogger as AdsLogger
import android.view.View
import bar.MessageBar
import app.billing.BillingManager as PurchaseHelper
import com.meltato.android.sdk.activity.IkmASideC
import com.inmobi.media.c8_2
import com.inmobi.media.o8_2
import com.ironsource.sdk.k.e_2
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView
import imagine.ai.art.photo.image.generator.Activity.PurchaseActivity
import imagine.ai.art.photo.image.generator.Activity.PurchaseBillingListener
import imagine.ai.art.photo.image.generator.Package.ModelGift
import imagine.ai.art.photo.image.generator.utils.FloatingAdsView
import kotlin.jvm.internal.Ref.ObjectRef as y_2

/**
 * target and args hold different types for each _version. A mismatched pairing throws
 * ClassCastException at the cast.
 */
class SwitchClickListener(
    @JvmField val _version: Int, @JvmField val target: Any?, @JvmField val args: Any?
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (_version) {
            0 -> openEndpoint()
            1 -> onActionClick(p0)
            2 -> onInMobiClick(p0)
            3 -> onIronSourceClick(p0)
            4 -> onImageAdClick(p0)
            5 -> onPurchaseClick()
            else -> onGiftClick(p0)
        }
    }


    private fun openEndpoint() {
        val navigateHome = target as IkmASideC
        val intentAsset = args as y_2
        navigateHome.d(intentAsset.b as Class<*>?)
    }

    private fun onActionClick(p0: View?) {
        val bar = target as MessageBar
        val callback = args as View.OnClickListener
        // The caller's callback runs first, and the bar is dismissed only after it returns.
        callback.onClick(p0)
        // Dismisses the bar with event code 1 after the action ran
        bar.dismissWithEvent(1)
    }

    private fun onInMobiClick(p0: View?) {
        val owner = target as o8_2?
        val callback = args as c8_2?
        return o8_2.a(owner, callback, p0)
    }

    private fun onIronSourceClick(p0: View?) {
        val owner = target as e_2?
        val callback = args as e_2.b_2?
        return e_2.b(owner, callback, p0)
    }

    private fun onImageAdClick(p0: View?) {
        val contentView = target as ImageAdContentView?
        val callback = args as View.OnClickListener?
        return ImageAdContentView.b(contentView, callback, p0)
    }

    private fun onPurchaseClick() {
        val activity = target as PurchaseActivity
        val callback = args as PurchaseHelper?
        if (activity.productId == "ai_pro_month") {
            AdsLogger.logEvent(
                activity.applicationContext,
                "OneMonth"
            )

        } else if (activity.productId == "ai.pro.year") {
            AdsLogger.logEvent(
                activity.applicationContext,
                "OneYear"
            )

        } else if (activity.productId == "ai.pro.week") {
            AdsLogger.logEvent(
                activity.applicationContext,
                "OneWeek"
            )
        } else {
            AdsLogger.logEvent(
                activity.applicationContext,
                "OneTime"
            )
        }

        // When offline, only the message is shown and no billing call is made.
        var notConnected = false
        if (!activity.isConnected) {
            val content =
                activity.resources.getString(2131952706)
            activity.showMessage(content)
            notConnected = true
        }

        if (!notConnected) {
            // These three ids take the subscription path ("subs", listener mode 0). Every other id
            // is bought as "inapp" with listener mode 1.
            if (activity.productId == "ai_pro_month" || activity.productId == "ai.pro.year" || activity.productId == "ai.pro.week") {
                val sku = activity.productId
                val listener = PurchaseBillingListener(activity, 0)
                // callback must be non-null here, otherwise !! throws NullPointerException.
                val billing_manager = callback!!.billingManager
                if (billing_manager != null) {
                    val isIkmAlproAvailable = billing_manager.hasSubscription(sku)
                    // An already-owned sku reports failure code 405 instead of launching a second
                    // purchase. A missing billing manager reports 401.
                    if (isIkmAlproAvailable) {
                        listener.onBillingFail(
                            sku,
                            405
                        )
                    } else {
                        callback.billingManager?.launchPurchase(activity, sku, "subs", listener)
                    }
                } else {
                    listener.onBillingFail(
                        sku,
                        401
                    )
                }
            } else {
                val sku = activity.productId
                val listener = PurchaseBillingListener(activity, 1)
                val billing_manager = callback!!.billingManager
                if (billing_manager != null) {
                    val isIkmAlproAvailable = billing_manager.hasInAppPurchase(sku)
                    if (isIkmAlproAvailable) {
                        listener.onBillingFail(
                            sku,
                            405
                        )
                    } else {
                        callback.billingManager?.launchPurchase(activity, sku, "inapp", listener)
                    }
                } else {
                    listener.onBillingFail(
                        sku,
                        401
                    )
                }
            }
        }
    }

    private fun onGiftClick(p0: View?) {
        val view = target as FloatingAdsView?
        return FloatingAdsView.dismissGiftDialogForView(
            view,
            args as ModelGift?, p0
        )
    }
}
