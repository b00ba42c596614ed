/*
 * Reports the expiry of open-ad default details to analytics as user properties. It formats
 * today's date as dd/MM/yyyy and sets an expired flag when no cached entry's validDate matches it.
 * It then records the latest validDate among the entries.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

internal class OpenAdsExpiryCheckCoroutine(
    private val cacheRef: Ref.ObjectRef<List<OpenAdsDefaultDetails>?>,
    private val context: Context
) {
    suspend fun invokeSuspend() {
        var detail: OpenAdsDefaultDetails? = null
        val fm = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // The match below is an exact string comparison, so a validDate in another pattern or
        // without leading zeros never matches.
        val localData = fm.format(System.currentTimeMillis())
        // no entry valid for today -> mark as expired
        val todayInList = cacheRef.element?.find {
            localData == it.validDate
        }
        val todayMain = todayInList
        // A null cache also counts as no match and sets the expired flag.
        if (todayMain == null) {
            FirebaseAnalytics.getInstance(context).setUserProperty(
                "df_open_has_expired",
                "expired"
            )
        }
        detail = todayMain
        // When every validDate parses, detail becomes the entry with the latest date, or null for
        // a null or empty cache. If any parse throws, detail keeps today's match.
        runCatching {
            // entry with the latest valid date
            detail = cacheRef.element?.maxByOrNull { element ->
                fm.parse(element.validDate)
            }
        }.onFailure {
            cacheRef.element?.firstOrNull()
        }
        // Nothing is recorded when detail ends up null.
        if (detail != null) {
            FirebaseAnalytics.getInstance(context).setUserProperty(
                "df_open_expired_date",
                detail?.validDate
            )
        }
    }

}
