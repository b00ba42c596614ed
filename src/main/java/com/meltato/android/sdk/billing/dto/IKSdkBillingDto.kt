/*
 * Carries a screen name and an optional list of IKSdkBillingDataDto items through a Parcel.
 * writeToParcel emits the screen, a presence flag, then the item count and each item's fields
 * inline. Creator.createFromParcel consumes that sequence in the same order and rebuilds each item
 * through IKSdkBillingDataDto.CREATOR.
 */
package com.meltato.android.sdk.billing.dto

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
data class IKSdkBillingDto(
    var screen: String? = null,
    var data: ArrayList<IKSdkBillingDataDto>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screen)
        // A leading 0/1 marks whether the list is present
        data?.let { list ->
            out.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, so null and empty
            // stay distinct.
            out.writeInt(list.size)
            list.forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IKSdkBillingDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkBillingDto {
            val screen = parcel.readString()
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<IKSdkBillingDataDto>(size).apply {
                    repeat(size) {
                        // Items carry no marker of their own, so each read must consume exactly
                        // the six strings its writer emitted.
                        add(IKSdkBillingDataDto.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return IKSdkBillingDto(screen, data)
        }

        override fun newArray(size: Int): Array<IKSdkBillingDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkBillingDto> = Creator()
    }
}
