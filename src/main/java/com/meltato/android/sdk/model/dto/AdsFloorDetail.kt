/*
 * Holds one ad floor entry whose ad unit id and network come either from its own fields or from
 * the first matching entry of AdsInitializer.firstList, when NotificationHelper.handleEnabled is
 * on. The matching entry is found by adsFormat and cached once found. Parcel fields are written
 * and read in one fixed order.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.sdk_bmik.AdsInitializer
import com.google.sdk_bmik.NotificationHelper

data class AdsFloorDetail(
    val idAds: String,
    val priority: Int,
    val position: String? = "",
    val adsFormat: String? = "",
    var adsName: String? = null,
) : Parcelable {

    /**
     * Cached match from firstList. It stays null and is looked up again on each call until a match
     * is found. Because it is declared in the body, it is left out of equals, copy and the parcel.
     */
    private var otAdFDto: OtAdFDto? = null

    private fun resolveOtAdFDto(): OtAdFDto? {
        if (otAdFDto == null) {
            // Picks the first entry with the same adsFormat and a non-blank adsNetwork. Once this
            // is set, later changes to firstList are not seen.
            otAdFDto = AdsInitializer.firstList?.firstOrNull {
                it.adsFormat == adsFormat && !it.adsNetwork.isNullOrBlank()
            }
        }
        return otAdFDto
    }

    /**
     * Reads fields in the order writeToParcel writes them. A null idAds in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Falls back to idAds whenever the feature is off, no list is loaded, or the target network
     * differs from adsNetwork.
     */
    fun adUnitId(targetAdNetwork: String): String {
        if (!NotificationHelper.handleEnabled || AdsInitializer.firstList == null) return idAds
            ?: ""
        // adsNetwork may itself come from the cached entry, so a match means the caller asked for
        // the network that entry names.
        if (targetAdNetwork == adsNetwork) {
            val firstResult = resolveOtAdFDto()
            // Prefer the item matching this priority, otherwise the first one
            return (firstResult?.data?.firstOrNull {
                it.priority == priority
            } ?: firstResult?.data?.firstOrNull())?.unitId?.let {
                if (it.isBlank()) {
                    idAds
                } else {
                    it
                }
            } ?: (idAds
                ?: "")
        } else {
            return idAds ?: ""
        }
    }

    val adsNetwork: String get() {
        return if (NotificationHelper.handleEnabled && AdsInitializer.firstList != null) {
            // Uses the cached entry's network only while the feature is on and the list is loaded;
            // otherwise it uses adsName. A null result becomes an empty string.
            resolveOtAdFDto()?.adsNetwork ?: adsName
        } else {
            adsName
        } ?: ""
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(idAds)
        out.writeInt(priority)
        out.writeString(position)
        out.writeString(adsFormat)
        out.writeString(adsName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsFloorDetail> {
        override fun createFromParcel(parcel: Parcel): AdsFloorDetail {
            return AdsFloorDetail(parcel)
        }

        override fun newArray(size: Int): Array<AdsFloorDetail?> {
            return arrayOfNulls(size)
        }
    }
}
