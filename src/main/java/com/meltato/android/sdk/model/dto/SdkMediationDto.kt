/*
 * Groups the mediation details for five ad formats under an idAuto number and carries them across
 * Parcels. Each detail is written inline into the same Parcel, preceded by a 0/1 presence flag, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable

data class SdkMediationDto(
    var idAuto: Int = 0,
    var banner: SdkMediationDetail? = null,
    var native: SdkMediationDetail? = null,
    var inter: SdkMediationDetail? = null,
    var open: SdkMediationDetail? = null,
    var reward: SdkMediationDetail? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the detail's fields directly stores no class name, so the reader calls
            // SdkMediationDetail.createFromParcel itself instead of a class-loader lookup.
            banner!!.writeToParcel(parcel, flags)
        }
        if (native == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            native!!.writeToParcel(parcel, flags)
        }
        if (inter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inter!!.writeToParcel(parcel, flags)
        }
        if (open == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            open!!.writeToParcel(parcel, flags)
        }
        if (reward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reward!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SdkMediationDto> {
        override fun createFromParcel(parcel: Parcel): SdkMediationDto {
            // Arguments are evaluated left to right, so each flag is read just before the detail
            // it guards, in the order banner, native, inter, open, reward.
            return SdkMediationDto(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else SdkMediationDetail.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SdkMediationDetail.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SdkMediationDetail.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SdkMediationDetail.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SdkMediationDetail.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SdkMediationDto?> {
            return arrayOfNulls(size)
        }
    }
}
