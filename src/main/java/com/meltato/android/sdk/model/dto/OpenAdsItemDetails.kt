/*
 * Holds one open-ad slot's settings and resolves its ad network and unit id. When
 * NotificationHelper.handleEnabled is on and AdsInitializer.firstList is loaded, the first open-ad
 * entry there overrides adsName and may supply the unit id; otherwise the constructor values are
 * used. Instances pass through a Parcel in a fixed hand-written field order.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.sdk_bmik.AdsInitializer
import com.google.sdk_bmik.NotificationHelper

data class OpenAdsItemDetails(
    var enableAds: Boolean = false,
    var adsName: String = "",
    var idAds: String = "",
    var screenName: String = "",
    var priority: Int = 0,
    var targetLowNetwork: Boolean = false
) : Parcelable {


    /**
     * Cache for getOtAdFDto. Because it is declared in the body, it is left out of equals,
     * hashCode, copy and the parcel.
     */
    private var otAdFDto: OtAdFDto? = null

    // Lazily picks the first open-ad config that names an ad network
    private fun getOtAdFDto(): OtAdFDto? {
        // If no entry matches, this stays null, so the list is searched again on each call.
        if (otAdFDto == null) {
            otAdFDto = AdsInitializer.firstList?.firstOrNull {
                it.adsFormat == AdsType.OPEN_AD.value && !it.adsNetwork.isNullOrBlank()
            }
        }
        return otAdFDto
    }

    fun adUnitId(
        targetAdNetwork: String,
    ): String {
        if (NotificationHelper.handleEnabled && AdsInitializer.firstList != null) {
            // adsNetwork may already be the remote network, so a caller passing adsName gets idAds
            // once the remote network differs from it.
            if (targetAdNetwork == adsNetwork) {
                val otAdFDto = getOtAdFDto()
                return otAdFDto?.data?.let {
                    val item =
                        it.find { it.priority == priority } ?: it.firstOrNull()
                    return item?.unitId?.let {
                        // A null or blank unit id falls back to idAds. This inner return exits
                        // adUnitId directly.
                        if (it.isBlank()) idAds else it
                    } ?: idAds
                } ?: idAds

            } else {
                return idAds
            }
        } else {
            return idAds
        }
    }

    val adsNetwork: String get() {
        if (NotificationHelper.handleEnabled && AdsInitializer.firstList != null) {
            return getOtAdFDto()?.adsNetwork ?: adsName
        } else {
            return adsName
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (enableAds) 1 else 0)
        writeString(adsName)
        writeString(idAds)
        writeString(screenName)
        writeInt(priority)
        writeInt(if (targetLowNetwork) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenAdsItemDetails> = object : Parcelable.Creator<OpenAdsItemDetails> {
            // Fields are read in the same order writeToParcel wrote them. Changing only one side
            // shifts every later value.
            override fun createFromParcel(source: Parcel): OpenAdsItemDetails = with(source) {
                OpenAdsItemDetails(
                    readInt() != 0,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OpenAdsItemDetails?> = arrayOfNulls(size)
        }
    }
}
