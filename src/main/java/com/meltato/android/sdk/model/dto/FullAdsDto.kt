/*
 * Holds full-screen ad settings for the start and in-app placements and works out, each time it is
 * read, which network and unit id to use. When NotificationHelper.handleEnabled is true and
 * AdsInitializer.firstList is set, the getters use the first matching remote config, cached in
 * otAdFDto. Otherwise they return the constructor values. Parceling is written by hand, so
 * writeToParcel and Creator.createFromParcel must keep the same field order.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.sdk_bmik.AdsInitializer
import com.google.sdk_bmik.NotificationHelper

data class FullAdsDto(
    var idAuto: Int,
    var startId: String,
    var startAdsName: String,
    var inAppId: String,
    var inAppAdsName: String,
    var fullAdsDetails: ArrayList<FullAdsDetails>,
    var customAppId: String?,
    var customAppAdsName: String?,
) : Parcelable {
    /**
     * Filled by getOtAdFDto and not refreshed once non-null. A null result is not cached, so a
     * search that finds nothing runs again on every call.
     */
    private var otAdFDto: OtAdFDto? = null

    // Lazily picks the first remote full-ad config that has a non-blank ad network.
    private fun getOtAdFDto(): OtAdFDto? {
        if (otAdFDto == null) {
            val firstList = AdsInitializer.firstList
            otAdFDto = null
            if (firstList != null) {
                val iterator = firstList.iterator()
                otAdFDto = if (!iterator.hasNext()) null else {
                    var next: Any? = iterator.next()
                    while (true) {
                        // The cast throws ClassCastException if firstList holds an element that is
                        // not an OtAdFDto.
                        val dto = next as OtAdFDto
                        val equals = dto.adsFormat == AdsType.FULL_AD.value
                        // A null network is treated as blank, so such entries are skipped.
                        val adsNetwork = dto.adsNetwork ?: ""
                        if (equals && !adsNetwork.isBlank()) {
                            break
                        }
                        if (!iterator.hasNext()) {
                            // Clearing next makes the result null when no entry matches.
                            next = null
                            break
                        }
                        next = iterator.next()
                    }
                    next as OtAdFDto?
                }
            }
        }
        return otAdFDto
    }

    fun getInAppAdsNetwork(): String {
        if (!NotificationHelper.handleEnabled || AdsInitializer.firstList == null) {
            return inAppAdsName
        }
        val otAdFDto: OtAdFDto? = getOtAdFDto()
        // Falls back to the constructor value when no config matched or its network is null.
        return otAdFDto?.adsNetwork ?: inAppAdsName
    }

    // Prefers the "inapp" unit, then the highest priority one, then the first one.
    fun getInAppUnitId(): String {
        if (!NotificationHelper.handleEnabled || AdsInitializer.firstList == null) {
            return inAppId
        }
        val otAdFDto: OtAdFDto = getOtAdFDto() ?: return inAppId
        val data: List<OtherAdItem>? = otAdFDto.data
        // Trace: items a (priority 2) and b (priority 5), neither of type "inapp", give b's
        // unitId. A null priority counts as 0. An empty list, or a null unitId on the chosen item,
        // returns inAppId.
        return data?.let {
            val otherAdItem = it.find { item ->
                item.unitType?.trim() == "inapp"
            } ?: it.maxByOrNull { item ->
                item.priority ?: 0
            } ?: it.firstOrNull()
            otherAdItem?.unitId
        } ?: inAppId
    }

    fun getStartAdsNetwork(): String {
        if (!NotificationHelper.handleEnabled || AdsInitializer.firstList == null) {
            return startAdsName
        }
        val otAdFDto: OtAdFDto? = getOtAdFDto()
        return otAdFDto?.adsNetwork ?: startAdsName
    }

    // Prefers the "start" unit, then the highest priority one, then the first one.
    fun getStartUnitId(): String {
        if (!NotificationHelper.handleEnabled || AdsInitializer.firstList == null) {
            return startId
        }
        val otAdFDto: OtAdFDto = getOtAdFDto() ?: return startId
        val data: List<OtherAdItem>? = otAdFDto.data
        return data?.let {
            // Same selection as getInAppUnitId but matching "start"; an empty data list returns
            // startId.
            val otherAdItem = it.find { item ->
                item.unitType?.trim() == "start"
            } ?: it.maxByOrNull { item ->
                item.priority ?: 0
            } ?: it.firstOrNull()
            otherAdItem?.unitId
        } ?: startId
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(idAuto)
        out.writeString(startId)
        out.writeString(startAdsName)
        out.writeString(inAppId)
        out.writeString(inAppAdsName)
        // The count is written before the items so createFromParcel knows how many FullAdsDetails
        // to read back.
        out.writeInt(fullAdsDetails.size)
        for (full in fullAdsDetails) {
            full.writeToParcel(out, flags)
        }
        // The nullable fields are written last, and the reader must mirror this order.
        out.writeString(customAppId)
        out.writeString(customAppAdsName)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<FullAdsDto> {
        /**
         * The !! calls throw if the parcel holds null for any of the four required strings.
         */
        override fun createFromParcel(parcel: Parcel) = FullAdsDto(
            idAuto = parcel.readInt(),
            startId = parcel.readString()!!,
            startAdsName = parcel.readString()!!,
            inAppId = parcel.readString()!!,
            inAppAdsName = parcel.readString()!!,
            fullAdsDetails = run {
                val size = parcel.readInt()
                ArrayList<FullAdsDetails>(size).apply {
                    repeat(size) {
                        add(FullAdsDetails.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            customAppId = parcel.readString(),
            customAppAdsName = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<FullAdsDto>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FullAdsDto> = Creator()
    }
}
