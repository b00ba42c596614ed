package com.meltato.android.sdk.billing.dto

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class PurchaseData (

        var orderId: String? = null, // A unique order identifier for the transaction.
        var packageName: String? = null, // The application package from which the purchase originated.
        var productId: String? = null, // The item's product identifier.
        var purchaseTime: Date? = null, // The time the product was purchased.
        var purchaseState: PurchaseState? = null, // The purchase state of the order.
        var developerPayload: String? = null, // A developer-specified string that contains supplemental information about an order.
        var purchaseToken: String? = null, // A token that identifies a purchase for a given product and user pair.
        var autoRenewing: Boolean = false // Indicates whether the subscription renews automatically.

): Parcelable {

    /**
     * Field order must match Creator exactly; the enum and boolean use extra int markers, so
     * adding a field means updating both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(packageName)
        out.writeString(productId)
        // Date is Serializable, so a null time is also written and read back as null.
        out.writeSerializable(purchaseTime)
        if (purchaseState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by name, so renaming a PurchaseState constant breaks valueOf for
            // data parcelled earlier.
            out.writeString(purchaseState!!.name)
        }
        out.writeString(developerPayload)
        out.writeString(purchaseToken)
        // Parcel has no boolean write here; 1 or 0 is written and any nonzero value reads back as
        // true.
        out.writeInt(if (autoRenewing) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


    class Creator : Parcelable.Creator<PurchaseData> {
        override fun createFromParcel(parcel: Parcel): PurchaseData {
            return PurchaseData(
                orderId = parcel.readString(),
                packageName = parcel.readString(),
                productId = parcel.readString(),
                purchaseTime = parcel.readSerializable() as Date?,
                purchaseState = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Flag 1 guarantees a name follows, so the non-null assertion only fails on a
                    // malformed parcel.
                    PurchaseState.valueOf(parcel.readString()!!)
                },
                developerPayload = parcel.readString(),
                purchaseToken = parcel.readString(),
                autoRenewing = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PurchaseData?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseData> = Creator()
    }
}
