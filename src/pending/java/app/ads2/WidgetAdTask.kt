/*
 * Defers a widget ad load as a Runnable by storing the arguments, including the IkmWidgetAdLayout,
 * until run is called. Type 1 calls qs.a, type 0 calls es.a, and any other value calls rp.a. All
 * three receive the same eleven arguments in the same order, so type alone decides the target.
 */
package app.ads2

import android.content.Context
import android.view.ViewGroup
import app.callbacks.OnLoadResult
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.google.sdk_bmik.a_2
import com.google.sdk_bmik.es
import com.google.sdk_bmik.qs
import com.google.sdk_bmik.rp
import com.google.sdk_bmik.rs
import kotlin.jvm.internal.x_2
import kotlin.jvm.internal.y_2

class WidgetAdTask : Runnable {

    private val unitId: String?
    private val container: ViewGroup
    /**
     * Non-null here, unlike AdLoaderTask where loader may be null, so callers must supply an rs
     * instance.
     */
    private val loader: rs
    private val context: Context
    private val placement: String
    private val widgetLayout: IkmWidgetAdLayout
    /**
     * Nullable and forwarded without checks, so a missing AdsDetail reaches the target as null.
     */
    private val adsDetail: AdsDetail?
    private val adsFactory: a_2
    private val callback: OnLoadResult
    private val lifecycle: y_2
    private val listener: x_2
    private val type: Int

    constructor(
        unitId: String?, container: ViewGroup, loader: rs,
        context: Context, placement: String, widgetLayout: IkmWidgetAdLayout,
        adsDetail: AdsDetail?, adsFactory: a_2, callback: OnLoadResult,
        lifecycle: y_2, listener: x_2, type: Int
    ) {
        this.unitId = unitId
        this.container = container
        this.loader = loader
        this.context = context
        this.placement = placement
        this.widgetLayout = widgetLayout
        this.adsDetail = adsDetail
        this.adsFactory = adsFactory
        this.callback = callback
        this.lifecycle = lifecycle
        this.listener = listener
        this.type = type
    }

    /**
     * Makes the single call on the calling thread and does not catch what it throws.
     */
    override fun run() {
        when (type) {
            1 -> qs.a(
                unitId, container, loader, context, placement, widgetLayout,
                adsDetail, adsFactory, callback, lifecycle, listener
            )
            0 -> es.a(
                unitId, container, loader, context, placement, widgetLayout,
                adsDetail, adsFactory, callback, lifecycle, listener
            )
            else -> rp.a(
                unitId, container, loader, context, placement, widgetLayout,
                adsDetail, adsFactory, callback, lifecycle, listener
            )
        }
    }
}
