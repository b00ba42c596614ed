// Library parts of the R8-merged Kotlin lambda com.applovin.exoplayer2.a.v, moved here unchanged: Fyber FairBid,
// AppLovin ExoPlayer and mediation debugger, datatransport SQLiteEventStore, Smaato VAST, Firebase Remote Config
// internals and the Play Billing callbacks b/c reached only from billing/task/BillingCallable (Play Billing
// internals). No built code reaches them. Not compiled.
package com.applovin.exoplayer2.a

import android.app.Activity
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.appcompat.widget.z_2
import com.android.billingclient.api.Purchase
import com.applovin.exoplayer2.h.ad_2
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.fyber.fairbid.common.banner.BannerWrapper
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.ei_2
import com.fyber.fairbid.g6_2
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.MediationManager
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.nf_2
import com.fyber.fairbid.ob_2
import com.fyber.fairbid.rf_2
import com.fyber.fairbid.rk
import com.fyber.fairbid.rn
import com.fyber.fairbid.s1_2
import com.fyber.fairbid.sg_2
import com.fyber.fairbid.v6_2
import com.fyber.fairbid.wh_2
import com.fyber.fairbid.wm
import com.fyber.fairbid.z1_2
import com.fyber.fairbid.z8_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.google.sdk_bmik.f7_2
import com.google.sdk_bmik.f8_2
import com.google.sdk_bmik.fk
import com.smaato.sdk.core.util.Either
import com.smaato.sdk.video.ad.VideoAdViewFactory
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder
import com.smaato.sdk.video.vast.model.VastScenario
import com.smaato.sdk.video.vast.parser.ParseResult
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerCreator
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class v_library_cases {

    /**
     * Tag 12 takes the first branch. Every other tag is handled as the second form.
     */
    override fun a_6(): String {
        return when (this.b) {
            12 -> rf_2.a(this.c as rf_2, this.d as String, this.e as Array<Any?>)
            else -> wh_2.a(this.c as wh_2, this.d as wm, uncheckedCast(this.e))
        }
    }

    /**
     * Tags 25 and 26 are explicit. Any other tag falls through to the player-creator form.
     */
    override fun accept(o: Any?) {
        when (this.b) {
            25 -> VideoAdViewFactory.a(
                this.c as VideoAdViewFactory,
                this.d as VideoAdViewFactory.VideoPlayerListener,
                this.e as VastScenario,
                uncheckedCast(o)
            )
            26 -> VastTreeBuilder.b(
                this.c as VastTreeBuilder,
                uncheckedCast(this.d),
                this.e as com.smaato.sdk.core.log.Logger,
                uncheckedCast(o)
            )
            else -> VastVideoPlayerCreator.a(
                this.c as VastVideoPlayerCreator,
                this.d as com.smaato.sdk.core.log.Logger,
                uncheckedCast(this.e),
                uncheckedCast(o)
            )
        }
    }

    override fun apply(o: Any?): Any? {
        // Tags 7, 18, 19 and 20 are matched explicitly. Every other tag, including 21, runs the
        // event insert.
        when (this.b) {
            7 -> return MediationManager.a(
                this.c as MediationRequest,
                this.d as MediationManager,
                this.e as Constants.AdType,
                o as Int
            )
            18 -> {
                val store = this.c as ia.j_2
                val statement = this.d as String
                val query = this.e as String
                val database = o as SQLiteDatabase
                // Runs the statement, reads the query rows, then drops events that ran out of attempts
                database.compileStatement(statement).execute()
                ia.j_2.k(database.rawQuery(query, null), ia.f_2(store, 1))
                // The delete runs after the query has been read, so rows with 16 or more attempts
                // are still passed on in this call before they are removed.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }
            19 -> {
                val store = this.c as ia.j_2
                val events = this.d as MutableList<Any?>
                val transportContext = this.e as ca.i_2
                val cursor = o as Cursor
                // Columns are read by position: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4
                // encoding, 5 payload, 6 code, 7 inline. A change to the query's column order
                // breaks this mapping.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // The inline column is an integer. Any non-zero value counts as inline.
                    val inline = cursor.getInt(7) != 0
                    val builder = z_2(6)
                    builder.f = HashMap()
                    builder.p(cursor.getString(1))
                    builder.d = cursor.getLong(2)
                    builder.e = cursor.getLong(3)
                    if (inline) {
                        // A NULL encoding falls back to ia.j_2.g instead of being parsed.
                        val encoding = cursor.getString(4)
                        builder.n(
                            ca.l_2(
                                if (encoding == null) ia.j_2.g else z9.c_2(encoding),
                                cursor.getBlob(5)
                            )
                        )
                    } else {
                        // Payload is stored in chunks in a separate table
                        val encoding = cursor.getString(4)
                        // For non-inline rows, the payload column holds no data. The bytes come
                        // from event_payloads rows for this id, ordered by sequence_num.
                        builder.n(
                            ca.l_2(
                                if (encoding == null) ia.j_2.g else z9.c_2(encoding),
                                ia.j_2.k(
                                    store.a().query(
                                        "event_payloads", arrayOf("bytes"), "event_id = ?",
                                        arrayOf(id.toString()), null, null, "sequence_num"
                                    ),
                                    rn(10)
                                ) as ByteArray
                            )
                        )
                    }
                    // Code is optional. A NULL column leaves the builder's code unset rather than
                    // setting it to 0.
                    if (!cursor.isNull(6)) {
                        builder.b = cursor.getInt(6)
                    }
                    val event = builder.c()
                    events.add(ia.b_2(id, transportContext, event))
                }
                return null
            }
            20 -> {
                val store = this.c as ia.j_2
                val droppedBySource = this.d as MutableMap<String?, MutableList<Any?>>
                val metadataBuilder = this.e as r4.h_2
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    var reason = fa.c_2.REASON_UNKNOWN
                    // Codes 0 to 6 map to fixed reasons. Code 0 and any unmatched code both give
                    // REASON_UNKNOWN, and only unmatched codes are logged.
                    when (reasonCode) {
                        0 -> {}
                        1 -> reason = fa.c_2.MESSAGE_TOO_OLD
                        2 -> reason = fa.c_2.CACHE_FULL
                        3 -> reason = fa.c_2.PAYLOAD_TOO_BIG
                        4 -> reason = fa.c_2.MAX_RETRIES_REACHED
                        5 -> reason = fa.c_2.INVALID_PAYLOD
                        6 -> reason = fa.c_2.SERVER_ERROR
                        else -> c4.c_2.y(
                            "SQLiteEventStore",
                            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                            reasonCode
                        )
                    }
                    val droppedCount = cursor.getLong(2)
                    // Rows are grouped by log source. A source's list is created the first time it
                    // appears, so repeated sources append to the same list.
                    if (!droppedBySource.containsKey(logSource)) {
                        droppedBySource.put(logSource, ArrayList())
                    }
                    droppedBySource.get(logSource)!!.add(fa.d_2(droppedCount, reason))
                }
                // Each source yields one entry whose drop list is wrapped read-only.
                for (entry in droppedBySource.entries) {
                    val sourceMetricsBuilder = i7.l_2(19)
                    sourceMetricsBuilder.c = entry.key as String
                    sourceMetricsBuilder.d = entry.value
                    val sourceMetrics = fa.e_2(
                        sourceMetricsBuilder.c as String,
                        Collections.unmodifiableList(uncheckedCast(sourceMetricsBuilder.d))
                    )
                    (metadataBuilder.c as MutableList<Any?>).add(sourceMetrics)
                }
                val time = (store.c as ka.b_2).a()
                // Metadata is built from the current time read from store.c.
                metadataBuilder.b = store.d(ia.g_2(time, 0)) as fa.g_2
                val storageMetricsBuilder = i7.i_2(11)
                val pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                // The database size is measured the same way as on insert and reported together
                // with the configured maximum cache size.
                val dbSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxCacheSize = ia.a_2.f.a
                storageMetricsBuilder.c = fa.f_2(dbSize, maxCacheSize)
                metadataBuilder.d = fa.b_2(storageMetricsBuilder.c as fa.f_2)
                metadataBuilder.e = store.f.get() as String
                return fa.a_2(
                    metadataBuilder.b as fa.g_2,
                    Collections.unmodifiableList(uncheckedCast(metadataBuilder.c)),
                    metadataBuilder.d as fa.b_2,
                    metadataBuilder.e as String
                )
            }
            else -> {
                val store = this.c as ia.j_2
                val event = this.d as ca.h_2
                val transportContext = this.e as ca.i_2
                val database = o as SQLiteDatabase
                val pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val dbSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.e
                val rowId: Long
                // The size is page_size * page_count. For example, 4096 * 250 = 1,024,000 bytes.
                // At or above the limit, nothing is inserted: one CACHE_FULL drop is counted
                // against the transport name and -1 is returned instead of a row id.
                if (dbSize >= config.a) {
                    // Store is full: record the drop instead of inserting
                    store.g(1L, fa.c_2.CACHE_FULL, event.a)
                    rowId = -1L
                } else {
                    // The existing transport context row is reused when found. Otherwise one is
                    // inserted, and its new row id links the event.
                    val existingContextId: Long? = ia.j_2.b(database, transportContext)
                    val contextId: Long
                    if (existingContextId != null) {
                        contextId = existingContextId
                    } else {
                        val values = ContentValues()
                        values.put("backend_name", transportContext.a)
                        values.put("priority", la.a_2.a(transportContext.c))
                        // A new context starts with next_request_ms 0.
                        values.put("next_request_ms", 0)
                        val extras = transportContext.b
                        if (extras != null) {
                            // Flag 0 is Base64.DEFAULT. When extras are null, the column is left
                            // unset.
                            values.put("extras", Base64.encodeToString(extras, 0))
                        }
                        contextId = database.insert("transport_contexts", null, values)
                    }
                    val payload = event.c.b
                    val maxBlobSize = config.e
                    // A payload exactly at the limit still goes inline. Only larger payloads are
                    // split into event_payloads, and then the events row keeps an empty array (see
                    // the payload column below).
                    val inline = payload.size <= maxBlobSize
                    val values = ContentValues()
                    values.put("context_id", contextId)
                    values.put("transport_name", event.a)
                    values.put("timestamp_ms", event.d)
                    values.put("uptime_ms", event.e)
                    values.put("payload_encoding", event.c.a.a)
                    values.put("code", event.b)
                    // Every new event starts at zero attempts. The cleanup removes it once
                    // num_attempts reaches 16.
                    values.put("num_attempts", 0)
                    values.put("inline", inline)
                    values.put("payload", if (inline) payload else ByteArray(0))
                    val eventId = database.insert("events", null, values)
                    if (!inline) {
                        // Split oversized payloads into numbered chunks
                        val chunkCount = Math.ceil(payload.size.toDouble() / maxBlobSize).toInt()
                        // sequence_num starts at 1. The read path orders chunks by sequence_num,
                        // so this numbering is what lets the bytes be concatenated back in order.
                        for (sequenceNum in 1..chunkCount) {
                            val chunk = Arrays.copyOfRange(
                                payload,
                                (sequenceNum - 1) * maxBlobSize,
                                Math.min(sequenceNum * maxBlobSize, payload.size)
                            )
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", sequenceNum)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Each metadata entry becomes one event_metadata row. Keys and values must be
                    // Strings, or the cast throws.
                    for (entry in Collections.unmodifiableMap(event.f).entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", entry.key as String)
                        metadataValues.put("value", entry.value as String)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    rowId = eventId
                }
                return rowId
            }
        }
    }

    override fun b(billingResult: j6.i_2, purchaseToken: String) {
        val processor = this.c as s6.b_2
        val productId = this.d as String
        val listener = this.e as f8_2?
        if (billingResult.a == 0) {
            processor.h.a(productId)
            fk.a("BillingProcessorSuccessfully consumed $productId purchase.")
            processor.q(listener)
        } else {
            fk.a("BillingProcessorFailure consume $productId purchase.")
            processor.n(111, Exception(billingResult.b))
            processor.p(111, listener)
        }
    }

    override fun c(billingResult: j6.i_2, list: List<*>) {
        val cacheStorage = this.c as f7_2
        val processor = this.d as s6.b_2
        val listener = this.e as f8_2
        val responseCode = billingResult.a
        if (responseCode == 0) {
            // The stored value is compared with cacheStorage.c, ignoring case. "0" is used when
            // nothing is stored. On a mismatch, the cache is cleared and d() is called before
            // reloading.
            if (!cacheStorage.c.equals(cacheStorage.loadString(cacheStorage.c(), "0"), ignoreCase = true)) {
                cacheStorage.a.clear()
                cacheStorage.d()
            }
            // The cache is cleared on every successful query, so it holds only the purchases in
            // this list.
            cacheStorage.a.clear()
            cacheStorage.a()
            for (purchase in list as List<Purchase>) {
                val originalJson = purchase.originalJson
                // Purchases with empty original JSON are skipped.
                if (!TextUtils.isEmpty(originalJson)) {
                    try {
                        val productId = JSONObject(originalJson).getString("productId")
                        val signature = purchase.b
                        if (!cacheStorage.c.equals(cacheStorage.loadString(cacheStorage.c(), "0"), ignoreCase = true)) {
                            cacheStorage.a.clear()
                            cacheStorage.d()
                        }
                        // Only the first purchase seen for a productId is kept. Later duplicates
                        // are ignored.
                        if (!cacheStorage.a.containsKey(productId)) {
                            cacheStorage.a.put(productId, PurchaseInfo(originalJson, signature))
                            cacheStorage.a()
                        }
                    } catch (exception: Exception) {
                        processor.n(100, exception)
                        fk.c("BillingProcessorError in loadPurchasesByType")
                        processor.p(100, listener)
                    }
                }
            }
            processor.q(listener)
        } else {
            // A non-zero response code is mapped through s6.b_2.l before being reported.
            processor.p(s6.b_2.l(responseCode), listener)
        }
    }

    override fun execute(): Any? {
        val scheduler = this.c as ga.a_2
        val transportContext = this.d as ca.i_2
        val event = this.e as ca.h_2
        val store = scheduler.d as ia.j_2
        val args = arrayOf<Any?>(transportContext.c, event.a, transportContext.a)
        val tag = c4.c_2.R("SQLiteEventStore")
        // Level 3 is Log.DEBUG. The message is formatted only when that level is enabled for the
        // tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", *args))
        }
        // Tag 21 selects the insert branch of apply. The scheduler call runs only after that call
        // returns.
        store.d(v(store, 21, event, transportContext)) as Long
        (scheduler.a as ha.c_2).a(transportContext, 1, false)
        return null
    }

    override fun invoke(o: Any?) {
        a_2.O(this.c as b_2.a_2, this.d as ad_2, this.e as com.applovin.exoplayer2.j.h_2, o as b_2)
    }

    override fun onClick(
        indexPath: com.applovin.impl.mediation.debugger.ui.d.a_2,
        item: com.applovin.impl.mediation.debugger.ui.d.c_2
    ) {
        // Tag 1 selects the first handler. Every other tag uses the second.
        when (this.b) {
            1 -> com.applovin.impl.mediation.debugger.ui.a.c_2.d(
                this.c as com.applovin.impl.mediation.debugger.ui.a.c_2,
                this.d as com.applovin.impl.sdk.n_2,
                this.e as com.applovin.impl.mediation.debugger.b.a.a_2,
                indexPath,
                item
            )
            else -> com.applovin.impl.mediation.debugger.ui.a.d_2.a(
                this.c as com.applovin.impl.mediation.debugger.ui.a.d_2,
                uncheckedCast(this.d),
                this.e as com.applovin.impl.sdk.n_2,
                indexPath,
                item
            )
        }
    }

    override fun onComplete(result: Any?, error: Throwable?) {
        // Tags 6 and 8 to 14 are matched. Every other tag uses the last form, and c, d and e must
        // have the types that form expects, or the casts throw.
        when (this.b) {
            6 -> g6_2.a(this.c as ScheduledExecutorService, this.d as s1_2, this.e as z1_2, uncheckedCast(result), error)
            8 -> NetworkAdapter.a(this.c as NetworkAdapter, this.d as Constants.AdType, this.e as ei_2, result as Boolean?, error)
            9 -> NetworkAdapter.a(this.c as NetworkAdapter, this.d as ei_2, this.e as BannerWrapper, result as Boolean?, error)
            10 -> NetworkAdapter.a(this.c as NetworkAdapter, this.d as FetchOptions, uncheckedCast(this.e), result as Boolean?, error)
            11 -> nf_2.a(this.c as nf_2, this.d as ob_2, this.e as NetworkModel, result as FetchResult?, error)
            13 -> rk.a(this.c as AdDisplay, this.d as rk, this.e as ei_2, result as DisplayResult?, error)
            14 -> v6_2.a(this.c as sg_2, this.d as ei_2, this.e as AdDisplay, result as DisplayResult?, error)
            else -> v6_2.a(this.c as v6_2, uncheckedCast(this.d), this.e as Constants.AdType, result as Boolean?, error)
        }
    }


    override fun onSuccess(o: Any?) {
        RolloutsStateSubscriptionsHandler.c(
            this.c as RolloutsStateSubscriptionsHandler,
            uncheckedCast(this.d),
            this.e as RolloutsStateSubscriber,
            o as ConfigContainer?
        )
    }

    override fun then(task: Task<Any?>): Any? {
        // Tag 22 selects the first continuation. Every other tag uses the second.
        return when (this.b) {
            22 -> FirebaseRemoteConfig.g(
                this.c as FirebaseRemoteConfig,
                uncheckedCast(this.d),
                uncheckedCast(this.e),
                uncheckedCast(task)
            )
            else -> ConfigRealtimeHttpClient.b(
                this.c as ConfigRealtimeHttpClient,
                uncheckedCast(this.d),
                uncheckedCast(this.e),
                uncheckedCast(task)
            )
        }
    }
}
}
