/*
 * Holds a backup ad entry whose unit id and network can be replaced by the first matching entry of
 * AdsInitializer.secondList, when NotificationHelper.handleEnabled is on. The lookup and caching
 * work like AdsFloorDetail, but against secondList and without priority.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.sdk_bmik.AdsInitializer
import com.google.sdk_bmik.NotificationHelper

data class BackUpAdsDto(
    val adsName: String? = "",
    val idAds: String? = "",
    val adsFormat: String? = "",
) : Parcelable {

    /**
     * Cached match from secondList. It is retried on each call until found and is not carried
     * through the parcel.
     */
    private var otAdFDto: OtAdFDto? = null

    private fun resolveOtAdFDto(): OtAdFDto? {
        if (otAdFDto == null) {
            otAdFDto = AdsInitializer.secondList?.firstOrNull {
                it.adsFormat == adsFormat && !it.adsNetwork.isNullOrBlank()
            }
        }
        return otAdFDto
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    fun adUnitId(targetAdNetwork: String): String {
        if (!NotificationHelper.handleEnabled || AdsInitializer.secondList == null) return idAds ?: ""
        if (targetAdNetwork == adsNetwork) {
            val firstResult = resolveOtAdFDto()
            // Uses only the first data entry's unitId, since this type has no priority. A null or
            // blank unitId falls back to idAds, and a null idAds to an empty string.
            return firstResult?.data?.let {
                it.firstOrNull()
            }?.unitId.let {
                if (it.isNullOrBlank()) idAds else it
            } ?: (idAds ?: "")
        } else {
            return idAds ?: ""
        }
    }

    val adsNetwork: String get() {
        return if (NotificationHelper.handleEnabled && AdsInitializer.secondList != null) {
            // Prefers the cached entry's network over adsName only while the feature is on and
            // secondList is loaded.
            resolveOtAdFDto()?.adsNetwork ?: adsName
        } else {
            adsName
        } ?: ""
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adsName)
        out.writeString(idAds)
        out.writeString(adsFormat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BackUpAdsDto> {
        override fun createFromParcel(parcel: Parcel): BackUpAdsDto {
            return BackUpAdsDto(parcel)
        }

        override fun newArray(size: Int): Array<BackUpAdsDto?> {
            return arrayOfNulls(size)
        }
    }
}
