/*
 * Carries the forgeUpdate flag and cacheTime across a Parcel. The flag is written as 1 or 0, and
 * any nonzero int reads back as true.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable

data class CacheDto(
    val forgeUpdate: Boolean = false,
    val cacheTime: Long
) : Parcelable {
    /**
     * Reads the int flag before the long, matching the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (forgeUpdate) 1 else 0)
        parcel.writeLong(cacheTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CacheDto> {
        override fun createFromParcel(parcel: Parcel): CacheDto = CacheDto(parcel)
        override fun newArray(size: Int): Array<CacheDto?> = arrayOfNulls(size)
    }
}
