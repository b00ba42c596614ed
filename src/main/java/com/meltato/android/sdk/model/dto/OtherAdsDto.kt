/*
 * Holds an integer id, six optional backup ad configurations and two optional lists of ad entries,
 * and moves them through an Android Parcel by hand. writeToParcel writes the fields in a fixed
 * order: the id first, then each nullable value as a 1/0 presence int followed by its own data.
 * Each list also writes its size before its items. Creator.createFromParcel reads them back in
 * exactly that order, and the companion CREATOR exposes it to Android. Any change to field order
 * must be made in both methods together, or every later read will consume the wrong bytes.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OtherAdsDto(
    var idAuto: Int,
    var otherFull: BackUpAdsDto?,
    var otherBanner: BackUpAdsDto?,
    var otherNative: BackUpAdsDto?,
    var otherNativeBanner: BackUpAdsDto?,
    var otherOpen: BackUpAdsDto?,
    var otherReward: BackUpAdsDto?,
    var otherAd: List<OtAdFDto>?,
    var otherDfAd: List<OtAdFDto>?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The id is never null, so it is written with no presence flag.
        out.writeInt(idAuto)
        if (otherFull == null) {
            out.writeInt(0);
        } else {
            // A 1 tells createFromParcel to hand the following bytes to BackUpAdsDto.CREATOR. For
            // example, a null otherFull with a set otherBanner writes 0, then 1 and the banner's
            // own bytes.
            out.writeInt(1);
            otherFull?.writeToParcel(out, flags)
        }
        if (otherBanner == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            otherBanner?.writeToParcel(out, flags)
        }
        if (otherNative == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            otherNative?.writeToParcel(out, flags)
        }
        if (otherNativeBanner == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            otherNativeBanner?.writeToParcel(out, flags)
        }
        if (otherOpen == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            otherOpen?.writeToParcel(out, flags)
        }
        if (otherReward == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            otherReward?.writeToParcel(out, flags)
        }
        // A null list writes only 0. An empty list writes 1 then a size of 0 and reads back as an
        // empty ArrayList, so null and empty stay distinct.
        if (otherAd == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1);
            out.writeInt(otherAd!!.size)
            for (item in otherAd!!) {
                item.writeToParcel(out, flags)
            }
        }
        if (otherDfAd == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1);
            out.writeInt(otherDfAd!!.size)
            for (item in otherDfAd!!) {
                item.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Returning 0 declares that the parceled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OtherAdsDto> {
        override fun createFromParcel(parcel: Parcel): OtherAdsDto {
            // Each nullable value is preceded by a presence flag; lists also carry their size
            return OtherAdsDto(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else BackUpAdsDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BackUpAdsDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BackUpAdsDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BackUpAdsDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BackUpAdsDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BackUpAdsDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<OtAdFDto>(size).apply {
                        // Reads exactly the stored count of items, so the size must match what was
                        // written or the next fields are misread.
                        for (i in 0 until size) {
                            // parcelableCreator from kotlinx.parcelize supplies OtAdFDto's
                            // creator, which must read the same layout that item.writeToParcel
                            // produced.
                            add(parcelableCreator<OtAdFDto>().createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<OtAdFDto>(size).apply {
                        for (i in 0 until size) {
                            add(parcelableCreator<OtAdFDto>().createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        /**
         * Parcel uses this to allocate typed arrays, with every slot null until it is filled.
         */
        override fun newArray(size: Int): Array<OtherAdsDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherAdsDto> = OtherAdsDto.Creator()
    }
}
