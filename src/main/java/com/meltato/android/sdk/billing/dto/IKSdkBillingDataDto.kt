/*
 * Carries one billing item's six optional text fields across Android Parcels. writeToParcel writes
 * them in constructor order, and Creator.createFromParcel reads them back by position in that same
 * order. Adding or reordering a field therefore means changing all three places together.
 */
package com.meltato.android.sdk.billing.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IKSdkBillingDataDto(
    var productId: String? = null,
    var type: String? = null,
    var position: String? = null,
    var title: String? = null,
    var description: String? = null,
    var buttonTitle: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(type)
        out.writeString(position)
        out.writeString(title)
        out.writeString(description)
        out.writeString(buttonTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IKSdkBillingDataDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkBillingDataDto {
            // Arguments map by position: the first read fills productId and the sixth fills
            // buttonTitle, and a null string written by writeString reads back as null.
            return IKSdkBillingDataDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IKSdkBillingDataDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkBillingDataDto> = Creator()
    }
}
