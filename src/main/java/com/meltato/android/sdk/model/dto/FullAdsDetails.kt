/*
 * Carries an enable flag, a screen name, three int counters and a target name through a Parcel.
 * The constructor and writeToParcel handle the six fields in one fixed order.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable

data class FullAdsDetails(
    var enableAds: Boolean,
    var screenName: String?,
    var displayTimeCount: Int = 1,
    var firstTimeShow: Int,
    var nextTimeShow: Int,
    var targetAdsName: String?
): Parcelable {

    /**
     * The displayTimeCount default of 1 applies only to direct construction. Here the parceled
     * value is always passed, so a written 0 stays 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enableAds) 1 else 0)
        parcel.writeString(screenName)
        parcel.writeInt(displayTimeCount)
        parcel.writeInt(firstTimeShow)
        parcel.writeInt(nextTimeShow)
        parcel.writeString(targetAdsName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FullAdsDetails> {
        override fun createFromParcel(parcel: Parcel): FullAdsDetails = FullAdsDetails(parcel)
        override fun newArray(size: Int): Array<FullAdsDetails?> = arrayOfNulls(size)
    }
}
