/*
 * Describes one rewarded-ad placement and parcels its five constructor fields in a fixed order.
 * getAdUnitId and adsNetwork may replace the stored idAds and adsName with values from the first
 * AdsInitializer.firstList entry of the rewarded format. They do so only while
 * NotificationHelper.handleEnabled is true and that list is non-null. The matching entry is cached
 * in otAdFDto, which is not parceled, so a recreated instance searches again.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.sdk_bmik.AdsInitializer
import com.google.sdk_bmik.NotificationHelper

data class RewardedAdsDetails(
    var enableAds: Boolean,
    var adsName: String,
    var idAds: String,
    var screenName: String,
    var adsType: String
) : Parcelable {

    class Creator : Parcelable.Creator<RewardedAdsDetails> {
        override fun createFromParcel(parcel: Parcel): RewardedAdsDetails {
            // Reads in writeToParcel's order. Any nonzero int becomes true, and each `!!` throws
            // if a string was written as null.
            return RewardedAdsDetails(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RewardedAdsDetails?> {
            return arrayOfNulls(size)
        }
    }

    private var otAdFDto: OtAdFDto? = null

    // Lazily picks the first rewarded-ad config that names an ad network
    private fun getOtAdFDto(): OtAdFDto? {
        // Only a found entry is cached. When nothing matches, the field stays null and the list is
        // searched again on the next call.
        if (otAdFDto == null) {
            this.otAdFDto =
                AdsInitializer.firstList?.find { it.adsFormat == AdsType.REWARD_AD.value && !it.adsNetwork.isNullOrBlank() }
        }
        return otAdFDto
    }

    fun getAdUnitId(): String {
        return if (NotificationHelper.handleEnabled && AdsInitializer.firstList != null) {
            // Falls back to idAds when there is no matching entry, its data is null or empty, or
            // the first unitId is null.
            getOtAdFDto()?.data?.firstOrNull()?.unitId ?: idAds
        } else {
            idAds
        }
    }

    val adsNetwork: String get() {
        return if (NotificationHelper.handleEnabled && AdsInitializer.firstList != null) {
            // Falls back to adsName whenever no matching entry is found.
            getOtAdFDto()?.adsNetwork ?: adsName
        } else {
            adsName
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean is stored as an int because createFromParcel reads it with readInt.
        out.writeInt(if (this.enableAds) 1 else 0);
        out.writeString(adsName);
        out.writeString(idAds);
        out.writeString(screenName);
        out.writeString(adsType);
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardedAdsDetails> = Creator()
    }
}
