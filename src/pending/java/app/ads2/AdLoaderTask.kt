/*
 * Captures a complete set of ad-load arguments so the load can be handed around as a Runnable and
 * carried out later by whoever calls run. run makes exactly one static call, chosen by type, and
 * passes every stored field through unchanged. The two constructors build identical objects. Their
 * parameter orders mirror the two argument orders used in run: container before loader for go, vo
 * and bp, and loader first with listener before lifecycle for ks, lp and yr.
 */
package app.ads2

import android.content.Context
import android.view.ViewGroup
import app.callbacks.OnLoadResult
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.google.sdk_bmik.a_2
import com.google.sdk_bmik.bp
import com.google.sdk_bmik.go
import com.google.sdk_bmik.ks
import com.google.sdk_bmik.lp
import com.google.sdk_bmik.rs
import com.google.sdk_bmik.vo
import com.google.sdk_bmik.yr
import kotlin.jvm.internal.x_2
import kotlin.jvm.internal.y_2

class AdLoaderTask : Runnable {

    /**
     * No null check happens here, so a null unitId or loader reaches the called method as is.
     */
    private val unitId: String?
    private val loader: rs?
    private val container: ViewGroup
    private val context: Context
    private val placement: String
    /**
     * Only forwarded in run; this class never reads it itself.
     */
    private val canReload: Boolean
    private val layoutType: AdsLayoutType?
    private val adsDetail: AdsDetail
    private val adsFactory: a_2
    private val callback: OnLoadResult
    private val lifecycle: y_2
    private val listener: x_2
    /**
     * Selects the target in run: 0 to 4 each name one method, and any other value, such as 5 or
     * -1, goes to yr.a.
     */
    private val type: Int

    /**
     * Takes arguments in the same order as go.a, vo.a and bp.a, but nothing ties it to those
     * types, so any type value works with either constructor.
     */
    constructor(
        unitId: String?, container: ViewGroup, loader: rs?,
        context: Context, placement: String, canReload: Boolean,
        layoutType: AdsLayoutType?, adsDetail: AdsDetail,
        adsFactory: a_2, callback: OnLoadResult,
        lifecycle: y_2, listener: x_2, type: Int
    ) {
        this.unitId = unitId
        this.loader = loader
        this.container = container
        this.context = context
        this.placement = placement
        this.canReload = canReload
        this.layoutType = layoutType
        this.adsDetail = adsDetail
        this.adsFactory = adsFactory
        this.callback = callback
        this.listener = listener
        this.lifecycle = lifecycle
        this.type = type
    }

    /**
     * Takes arguments in the order used by ks.a, lp.a and yr.a; every field ends up set exactly as
     * the other constructor sets it.
     */
    constructor(
        unitId: String?, loader: rs?, container: ViewGroup,
        listener: x_2, lifecycle: y_2, context: Context,
        placement: String, canReload: Boolean, layoutType: AdsLayoutType?,
        adsDetail: AdsDetail, adsFactory: a_2, callback: OnLoadResult, type: Int
    ) {
        this.unitId = unitId
        this.loader = loader
        this.container = container
        this.listener = listener
        this.lifecycle = lifecycle
        this.context = context
        this.placement = placement
        this.canReload = canReload
        this.layoutType = layoutType
        this.adsDetail = adsDetail
        this.adsFactory = adsFactory
        this.callback = callback
        this.type = type
    }

    /**
     * The call runs on whatever thread invokes run, and exceptions from the target are not caught
     * here.
     */
    override fun run() {
        when (type) {
            1 -> go.a(
                unitId,
                container,
                loader,
                context,
                placement,
                canReload,
                layoutType,
                adsDetail,
                adsFactory,
                callback,
                lifecycle,
                listener
            )

            // Type 2, like 3 and the fallback, passes loader before container and listener before
            // lifecycle, matching the second constructor's order.
            2 -> ks.a(
                unitId,
                loader,
                container,
                listener,
                lifecycle,
                context,
                placement,
                canReload,
                layoutType,
                adsDetail,
                adsFactory,
                callback
            )

            3 -> lp.a(
                unitId,
                loader,
                container,
                listener,
                lifecycle,
                context,
                placement,
                canReload,
                layoutType,
                adsDetail,
                adsFactory,
                callback
            )

            4 -> vo.a(
                unitId,
                container,
                loader,
                context,
                placement,
                canReload,
                layoutType,
                adsDetail,
                adsFactory,
                callback,
                lifecycle,
                listener
            )

            0 -> bp.a(
                unitId,
                container,
                loader,
                context,
                placement,
                canReload,
                layoutType,
                adsDetail,
                adsFactory,
                callback,
                lifecycle,
                listener
            )

            else -> yr.a(
                unitId,
                loader,
                container,
                listener,
                lifecycle,
                context,
                placement,
                canReload,
                layoutType,
                adsDetail,
                adsFactory,
                callback
            )
        }
    }
}
