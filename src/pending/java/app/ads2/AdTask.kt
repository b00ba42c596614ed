/*
 * Stores ad-load arguments plus a timeout so the load can run later as a Runnable. On run, type 0
 * casts the request to q4_2 and calls g4_2.a, and every other value casts it to r6_2 and calls
 * n6_2.a, with all other fields passed in the same order.
 */
package app.ads2

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.google.sdk_bmik.a_2
import com.google.sdk_bmik.g4_2
import com.google.sdk_bmik.n6_2
import com.google.sdk_bmik.q4_2
import com.google.sdk_bmik.r6_2
import com.google.sdk_bmik.x6
import kotlin.jvm.internal.x_2
import kotlin.jvm.internal.y_2

class AdTask : Runnable {

    private val unitId: String?
    private val container: ViewGroup
    /**
     * Kept as the common type x6. Its runtime class must match the branch that type selects, or
     * the cast in run throws ClassCastException at run time rather than at construction.
     */
    private val request: x6
    private val context: Context
    private val adsDetail: AdsDetail?
    private val adsFactory: a_2
    private val callback: y_2
    private val errorCallback: x_2
    /**
     * Forwarded unchanged with no range check, so zero or negative values reach the target as
     * given.
     */
    private val timeoutMs: Long
    private val type: Int

    constructor(
        unitId: String?, container: ViewGroup, request: x6,
        context: Context, adsDetail: AdsDetail?, adsFactory: a_2,
        callback: y_2, errorCallback: x_2,
        timeoutMs: Long, type: Int
    ) {
        this.unitId = unitId
        this.container = container
        this.request = request
        this.context = context
        this.adsDetail = adsDetail
        this.adsFactory = adsFactory
        this.callback = callback
        this.errorCallback = errorCallback
        this.timeoutMs = timeoutMs
        this.type = type
    }

    override fun run() {
        when (type) {
            0 -> g4_2.a(
                unitId, container, request as q4_2,
                context, adsDetail, adsFactory, callback, errorCallback, timeoutMs
            )
            else -> n6_2.a(
                unitId, container, request as r6_2,
                context, adsDetail, adsFactory, callback, errorCallback, timeoutMs
            )
        }
    }
}
