package ads.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import channels.ChannelMarkers
import channels.ClosedMarker
import channels.ElementChannel
import channels.ElementQueue
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.sdk_bmik.fk
import effect.EffectTarget
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.internal.UndeliveredElementException
import listener.AdLoadListener
import node.Values
import queue.QueueOwner
import runtime.SnapshotValue
import sizing.PreDrawCallback
import sizing.ViewSizeTracker
import state.StateHolder
import tracking.AdsTracker

// One class serves several callbacks; `kind` selects which one runs.
class BannerLoadAction(
    val target: Any?,
    val kind: Int,
    val `$registerBackHandler`: Any?,
    val `$viewModel`: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Fixes kind 1 and leaves `$registerBackHandler` null. `target` is the state checked on
     * dispose, and `$viewModel` is the state that gets cleared.
     */
    constructor(checkedState: StateHolder, targetState: StateHolder) : this(
        checkedState,
        1,
        null,
        targetState,
    )

    /**
     * Builds the DisposableEffect results. Only kind 0 gets the helper; every other kind falls
     * into the state-clearing branch.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            0 ->
                return AdsCallbackHelper(
                    target as StateHolder,
                    `$registerBackHandler` as Map<*, *>,
                    `$viewModel` as EffectTarget,
                )

            else -> {
                // The state is cleared only while active. A result bound to `$viewModel` is
                // returned either way, so disposal still has a handle on it.
                if (EffectStates.isActive(target as StateHolder)) {
                    val state = `$viewModel` as StateHolder
                    Values.use(`$registerBackHandler`)
                    (state as SnapshotValue).update(null)
                }
                return StateEffectResult(`$viewModel` as StateHolder, 0)
            }
        }
    }

    /**
     * Kinds 0 and 1 go to the effect overload, kind 5 loads a banner, and every other kind goes to
     * the Throwable overload.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return invoke(value as DisposableEffectScope)
            1 -> return invoke(value as DisposableEffectScope)
            3 -> {
                invoke(value as Throwable)
                return Unit
            }
            4 -> {
                invoke(value as Throwable)
                return Unit
            }
            5 -> {
                val dto = value as BannerAdsDto?
                val adView = target as IkmWidgetAdView
                // The old content is removed before any outcome, so every failure path below
                // leaves the widget empty.
                adView.removeAllViews()
                // A null dto means there is no screen config. The banner then falls back to the
                // default AdMob unit id.
                if (dto == null) {
                    val name = AdsName.AD_MOB
                    val networkName = name.value
                    // A lookup that throws is recorded and treated as an empty id, which ends in
                    // onAdsLoadFail below.
                    val defaultString: String = if (!"V2bNaARhAU61pZy3sb/WJy0dycALyAtljaeSebBZl7K7Q1xoobKiwvq4c1nH/L++".isBlank()) {
                        try {
                            SDKDataHolder.a.getDefaultString("V2bNaARhAU61pZy3sb/WJy0dycALyAtljaeSebBZl7K7Q1xoobKiwvq4c1nH/L++") ?: ""
                        } catch (e: Throwable) {
                            try {
                                AdsTracker.recordError(e)
                            } catch (e1: Exception) {
                            }
                            ""
                        }
                    } else {
                        ""
                    }
                    val detail = AdsDetail(networkName, defaultString, "", true)
                    // With a blank unit id nothing is inflated; the listener only hears of the
                    // failure.
                    if (detail.adUnitId(name.value).isBlank()) {
                        fk.a("IkmWidgetAdView loadBannerStartApp default id null")
                        (`$registerBackHandler` as AdLoadListener).onAdsLoadFail()
                    } else {
                        try {
                            val view: View = LayoutInflater.from(adView.context).inflate(R.layout.layout_widget_banner_adview, null, false)
                            // A root that is not a ViewGroup becomes null here and is reported as
                            // a load failure instead of a cast exception.
                            val viewGroup = view as? ViewGroup
                            if (viewGroup == null) {
                                fk.a("IkmWidgetAdView loadBannerStartApp default viewGroup null")
                                (`$registerBackHandler` as AdLoadListener).onAdsLoadFail()
                            } else {
                                fk.a("IkmWidgetAdView loadBannerStartApp default start")
                                val placeHolder1 = viewGroup.findViewById<View>(R.id.id_btn_close)
                                if (placeHolder1 != null) {
                                    // 8 is View.GONE, so the close button is hidden in the widget
                                    // banner.
                                    placeHolder1.visibility = 8
                                }
                                adView.addView(viewGroup)
                                adView.o = viewGroup
                                // The default path has no dto, so it passes null and disables the
                                // collapsible banner.
                                IkmWidgetAdView.c(adView, `$viewModel` as Context, viewGroup, adView.k, adView.l, detail, null, false, `$registerBackHandler` as AdLoadListener)
                            }
                        } catch (e: Exception) {
                            fk.a(e.message.toString())
                            (`$registerBackHandler` as AdLoadListener).onAdsLoadFail()
                        }
                    }
                } else {
                    try {
                        // The first enabled banner entry wins and later ones are ignored. An empty
                        // list or only disabled entries ends in a failure.
                        val itemAd = dto.adsDetails.firstOrNull { it.adsType == AdsType.BANNER_AD.value && it.enableAds }
                        if (itemAd == null) {
                            fk.a("IkmWidgetAdView loadBannerStartApp screen disable")
                            (`$registerBackHandler` as AdLoadListener).onAdsLoadFail()
                            return Unit
                        }
                        val view: View = LayoutInflater.from(adView.context).inflate(R.layout.layout_widget_banner_adview, null, false)
                        val viewGroup = view as? ViewGroup
                        if (viewGroup == null) {
                            fk.a("IkmWidgetAdView loadBannerStartApp viewGroup null")
                            (`$registerBackHandler` as AdLoadListener).onAdsLoadFail()
                            return Unit
                        }
                        fk.a("IkmWidgetAdView loadBannerStartApp screen start")
                        adView.addView(viewGroup)
                        val placeHolder1 = viewGroup.findViewById<View>(R.id.id_btn_close)
                        if (placeHolder1 != null) {
                            placeHolder1.visibility = 8
                        }
                        // Unlike the default path, the collapse flag comes from the screen config.
                        IkmWidgetAdView.c(adView, `$viewModel` as Context, viewGroup, adView.k, adView.l, itemAd, dto, dto.isCollapseBanner, `$registerBackHandler` as AdLoadListener)
                        return Unit
                    } catch (e: Exception) {
                        fk.a(e.message.toString())
                        (`$registerBackHandler` as AdLoadListener).onAdsLoadFail()
                    }
                }
                return Unit
            }
            6 -> {
                invoke(value as Throwable)
                return Unit
            }
            else -> {
                invoke(value as Throwable)
                return Unit
            }
        }
    }

    fun invoke(e: Throwable) {
        when (kind) {
            // The handler runs first. The queue is then closed with the same error, so no new
            // element arrives while the rest is drained.
            3 -> {
                (target as (Throwable) -> Any?).invoke(e)
                val owner = `$registerBackHandler` as QueueOwner
                (owner.queue as ElementQueue).close(e)
                // Hand every element still queued to the handler until the queue is drained.
                do {
                    var element: Any? = (owner.queue as ElementQueue).poll()
                    // The closed marker counts as the end of the queue, not as an element to
                    // deliver.
                    if (element is ClosedMarker) {
                        element = null
                    }
                    val delivered = if (element == null) {
                        null
                    } else {
                        (`$viewModel` as (Any?, Throwable) -> Any?).invoke(element, e)
                        Unit
                    }
                } while (delivered != null)
            }
            4 -> {
                val tracker = target as ViewSizeTracker
                val observer = `$registerBackHandler` as ViewTreeObserver
                val callback = `$viewModel` as PreDrawCallback?
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(callback)
                } else {
                    tracker.view.viewTreeObserver.removeOnPreDrawListener(callback)
                }
            }
            // The sentinel means there is no element to hand back.
            6 -> if (target !== ChannelMarkers.SENTINEL) {
                (`$registerBackHandler` as ElementChannel).onUndeliveredElement
                Values.use(`$viewModel`)
                throw NullPointerException()
            }
            else -> {
                val handler = target as (Any?) -> Unit
                val context = `$viewModel` as CoroutineContext
                // A non-null result is passed on with the coroutine context instead of being
                // thrown from here.
                val error: UndeliveredElementException? = com.bumptech.glide.c_2.J(handler, `$registerBackHandler`, null)
                if (error != null) {
                    com.bumptech.glide.c_2.c0(context, error)
                }
            }
        }
    }
}
