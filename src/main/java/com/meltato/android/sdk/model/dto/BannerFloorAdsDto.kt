/*
 * Packs a numeric id, three optional lists of AdsFloorDetail and two optional strings into a
 * Parcel and rebuilds them from one. Because a Parcel is read back in sequence with no field
 * names, writeToParcel and the Parcel constructor must keep the same field order. CREATOR is the
 * entry point Android uses to rebuild instances.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable

data class BannerFloorAdsDto(
    var idAuto: Int,
    val banners: MutableList<AdsFloorDetail>?,
    val natives: MutableList<AdsFloorDetail>?,
    val bannerClps: MutableList<AdsFloorDetail>?,
    val loadMode: String?,
    val adsName: String?,
) : Parcelable {

    /**
     * Reads back in exactly the order writeToParcel wrote: the id, then each list as a presence
     * flag, a count and that many elements, then the two strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null
        else mutableListOf<AdsFloorDetail>().apply { repeat(parcel.readInt()) { add(AdsFloorDetail.CREATOR.createFromParcel(parcel)) } },
        if (parcel.readInt() == 0) null
        else mutableListOf<AdsFloorDetail>().apply { repeat(parcel.readInt()) { add(AdsFloorDetail.CREATOR.createFromParcel(parcel)) } },
        if (parcel.readInt() == 0) null
        else mutableListOf<AdsFloorDetail>().apply { repeat(parcel.readInt()) { add(AdsFloorDetail.CREATOR.createFromParcel(parcel)) } },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(idAuto)
        // A null list is written as a single 0, and a present one as 1, its size and its elements.
        // Two banners write 1, 2 and two element records, while an empty list writes 1, 0 and
        // reads back as empty, not null.
        if (banners == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(banners.size)
            for (ad in banners) {
                ad.writeToParcel(out, flags)
            }
        }
        if (natives == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(natives.size)
            for (ad in natives) {
                ad.writeToParcel(out, flags)
            }
        }
        if (bannerClps == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(bannerClps.size)
            for (ad in bannerClps) {
                ad.writeToParcel(out, flags)
            }
        }
        out.writeString(loadMode)
        out.writeString(adsName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BannerFloorAdsDto> {
        override fun createFromParcel(parcel: Parcel): BannerFloorAdsDto = BannerFloorAdsDto(parcel)
        override fun newArray(size: Int): Array<BannerFloorAdsDto?> = arrayOfNulls(size)
    }
}
