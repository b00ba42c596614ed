/*
 * Describes one ad slot and can be passed between Android components as a Parcelable. When
 * NotificationHelper.handleEnabled is set and AdsInitializer.firstList exists, adsNetwork takes
 * its network from the first list entry whose format matches adsType. adUnitId then takes its unit
 * id from that same entry. Both members share the cached otAdFDto.
 */
package com.meltato.android.sdk.model.dto

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.sdk_bmik.AdsInitializer
import com.google.sdk_bmik.NotificationHelper

@SuppressLint("ParcelCreator")
data class AdsDetail (
    val adsName : String,
    val idAds : String,
    val adsType : String,
    val enableAds : Boolean = true,
    val priority : Int = 0,
    val adsPosition: String = "",
    val collapseSize: String? = "",
    val collapseCount: Int? = 0,
    val reloadTime: Long? = 0,
    ) : Parcelable {
    /**
     * Declared in the class body, so it is outside equals/hashCode and is never parceled. A
     * recreated copy looks the entry up again.
     */
    private var otAdFDto: OtAdFDto? = null

    // Cached lookup of the remote override whose format matches this ad type and names a network
    private fun getOtAdFDto(): OtAdFDto? {
        // Only a found entry is cached. A null result is looked up again on the next call.
        if (otAdFDto == null) {
            otAdFDto =
                AdsInitializer.firstList?.firstOrNull { it.adsFormat == adsType && !it.adsNetwork.isNullOrBlank() }
        }
        return otAdFDto
    }
    fun adUnitId(targetAdNetwork: String): String {
        var adUnitId = idAds
        if (NotificationHelper.handleEnabled && AdsInitializer.firstList != null) {
            // The override only applies when the caller asks for the resolved network; any other
            // network gets idAds unchanged.
            if (targetAdNetwork != adsNetwork) {
                return adUnitId
            }
            val otAdFDto = getOtAdFDto()
            otAdFDto?.data?.let {
                // Prefers the entry with this ad's priority, otherwise the first entry. For
                // example, priority 0 with entries of priority 1 and 2 picks the priority-1 entry.
                var otAdDto = it.firstOrNull { item ->
                    item.priority == priority
                } ?: it.firstOrNull()
                otAdDto?.unitId?.let { unitId ->
                    if (!unitId.isBlank()) {
                        adUnitId = unitId
                        return adUnitId
                    }
                    return adUnitId
                } ?: run {
                    return adUnitId
                }
            } ?: run {
                return adUnitId
            }
        } else return adUnitId
    }
    val adsNetwork: String get() {
        var adNetwork = adsName
        if (NotificationHelper.handleEnabled && AdsInitializer.firstList != null) {
            getOtAdFDto()?.adsNetwork?.let { network ->
                adNetwork = network
                return adNetwork
            } ?: run { return adNetwork }
        }
        return adNetwork
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adsName)
        parcel.writeString(idAds)
        parcel.writeString(adsType)
        parcel.writeInt(if (enableAds) 1 else 0)
        parcel.writeInt(priority)
        parcel.writeString(adsPosition)
        parcel.writeString(collapseSize)

        // A 0/1 presence flag precedes each nullable number, so null can be told apart from zero.
        if (collapseCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            collapseCount?.let { parcel.writeInt(it) }
        }
        if (reloadTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reloadTime?.let { parcel.writeLong(it) }
        }
    }

    class Creator : Parcelable.Creator<AdsDetail> {
        override fun createFromParcel(parcel: Parcel): AdsDetail {
            // Reads must follow the exact field order of writeToParcel, including the presence
            // flags.
            return parcel.run {
                AdsDetail(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readInt(),
                    readString()!!,
                    readString(),
                    if (readInt() == 0) null
                    else readInt(),
                    if (readInt() == 0) null
                    else readLong()
                )
            }
        }

        override fun newArray(parcel: Int): Array<AdsDetail?> {
            return arrayOfNulls(parcel)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up to rebuild parceled objects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdsDetail> = Creator()
    }
}
