/*
 * Holds the banner ad configuration for one screen and moves it through a Parcel. The AdsDetail
 * list is written as a count followed by each item's own parcel data, and isCollapseBanner is
 * written as 1 or 0.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Cấu hình quảng cáo banner
 */
data class BannerAdsDto(
        // Tên màn
        val screenName: String,
        // Loại banner
        var bannerAdsType: String?,
        // Cấu hình
        val adsDetails: List<AdsDetail>,
        // Cấu hình được trigger custom theo type
        val loadCustomMode: String?,
        // Cấu hình được trigger custom theo type in app
        val loadCustomInAppMode: String?,
        // Có phải banner collapse không
        val isCollapseBanner: Boolean = false
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The int count sizes the list, and each
     * AdsDetail is read through its CREATOR. A null screenName throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            List(parcel.readInt()) { AdsDetail.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
    )

    /**
     * Prints only the details list after the "name:" prefix, not screenName.
     */
    override fun toString(): String {
        return "name:" + adsDetails
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screenName)
        out.writeString(bannerAdsType)
        // The size goes first so the reading constructor knows how many AdsDetail entries follow.
        out.writeInt(adsDetails.size)
        for (detail in adsDetails) {
            detail.writeToParcel(out, flags)
        }
        out.writeString(loadCustomMode)
        out.writeString(loadCustomInAppMode)
        // Stored as an int because the reading constructor rebuilds the Boolean by comparing it
        // with zero.
        out.writeInt(if (isCollapseBanner) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerAdsDto> {
        override fun createFromParcel(parcel: Parcel): BannerAdsDto {
            return BannerAdsDto(parcel)
        }

        override fun newArray(size: Int): Array<BannerAdsDto?> {
            return arrayOfNulls(size)
        }
    }
}
