package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdData(
    val commonFileDao: FullAdsDao
) {

    companion object {
        /**
         * Volatile so a write to the shared instance is seen by other threads.
         */
        @Volatile
        private var instance: AdData? = null
    }

    /**
     * The first element is a fetch timestamp starting at 0; the second holds the cached value,
     * starting as an empty list here and null in the other slots.
     */
    var lastFetchTime: Pair<Long?, Any?> = Pair(0L, emptyList<Any>())
    var bannerFloorTime: Pair<Long?, Any?> = Pair(0L, null)
    var interFloorTime: Pair<Long?, Any?> = Pair(0L, null)
    var fullAdsTime: Pair<Long?, Any?> = Pair(0L, null)
    var openAdsTime: Pair<Long?, Any?> = Pair(0L, null)
    var otherAdsTime: Pair<Long?, Any?> = Pair(0L, null)
    var nativeAdsTime: Pair<Long?, Any?> = Pair(0L, null)

    /**
     * Plain HashMap with no locking, so it relies on its callers not writing to it concurrently.
     */
    val adsCache = HashMap<String, Any?>()

    var fullAdsDto: FullAdsDto? = null

    suspend fun saveBannerFloor() {
        withContext(Dispatchers.IO, SaveBannerFloorCoroutine(this))
    }

    suspend fun saveInterFloor() {
        withContext(Dispatchers.IO, SaveInterFloorCoroutine(this))
    }

    suspend fun loadFullAdsDto() =
        withContext(Dispatchers.IO, LoadFullAdsDtoCoroutine(this))

    suspend fun loadInterFloorAds() =
        withContext(Dispatchers.IO, LoadInterFloorAdsCoroutine(this))

    suspend fun loadBannerFloorAds() =
        withContext(Dispatchers.IO, LoadBannerFloorAdsCoroutine(this))

    suspend fun loadOpenAds() =
        withContext(Dispatchers.IO, LoadOpenAdsCoroutine(this))

    suspend fun loadOtherAds() =
        withContext(Dispatchers.IO, LoadOtherAdsCoroutine(this))

    suspend fun loadSdkMediation() =
        withContext(Dispatchers.IO, LoadSdkMediationCoroutine(this))

    /**
     * Synchronous lookup against the in-memory fullAdsDto only; returns null until that field is
     * set or when no entry matches the screen name.
     */
    fun findFullAdsDetails(s: String): FullAdsDetails? {
        val list = fullAdsDto?.fullAdsDetails
        if (list == null) return null
        for (fullAdsDetails in list) {
            // The first match wins, so duplicate screen names after the first are never returned.
            if (fullAdsDetails.screenName == s) {
                return fullAdsDetails
            }
        }
        return null
    }

    suspend fun findFullAdsDetailsByScreen(a1: String): FullAdsDetails? {
        // The result of loadOpenAds is cast to FullAdsDto?; a non-null value of any other type
        // throws ClassCastException here.
        val fullAdsDto = loadOpenAds() as FullAdsDto?
        if (fullAdsDto == null) return null
        val list = fullAdsDto.fullAdsDetails
        if (list == null) return null
        for (fullAdsDetailsEntity in list) {
            if (fullAdsDetailsEntity.screenName == a1) {
                return fullAdsDetailsEntity
            }
        }
        return null
    }

    suspend fun saveBannerFloorAds(dto: BannerFloorAdsDto) {
        withContext(Dispatchers.IO, SaveBannerFloorAdsCoroutine(this, dto))
    }

    suspend fun saveOtherAdsList(list: ArrayList<*>) {
        withContext(Dispatchers.IO, SaveFloorAdsCoroutine(this, list))
    }

    suspend fun saveFullAds(dto: FullAdsDto) {
        withContext(Dispatchers.IO, SaveFullAdsCoroutine(this, dto))
    }

    suspend fun saveInterFloorAdsList(list: List<*>) {
        withContext(Dispatchers.IO, SaveInterFloorListCoroutine(this, list))
    }

    suspend fun saveInterFloorAds(dto: InterFloorAdsDto) {
        withContext(Dispatchers.IO, SaveInterFloorAdsCoroutine(this, dto))
    }

    suspend fun clearAdsCache() {
        withContext(Dispatchers.IO, ClearAdsCacheCoroutine(this))
    }

    suspend fun saveOpenAds(details: OpenAdsDetails) {
        withContext(Dispatchers.IO, SaveOpenAdsCoroutine(this, details))
    }

    suspend fun saveOtherAds(dto: OtherAdsDto) {
        withContext(Dispatchers.IO, OtherAdsSaver(this, dto))
    }

    suspend fun saveSdkMediation(dto: SdkMediationDto) {
        withContext(Dispatchers.IO, SaveSdkMediationCoroutine(this, dto))
    }

    suspend fun loadScreenAds(s: String) =
        withContext(Dispatchers.IO, BannerDtoCacheLoader(this, s))

    suspend fun saveAdsList(list: ArrayList<*>) {
        withContext(Dispatchers.IO, SaveAdsListCoroutine(this, list))
    }

    suspend fun saveAdsListItems(list: List<*>) {
        // Unchecked cast: a list holding anything other than ScreenAdsEntity? fails later when the
        // insert reads the elements, not at this line.
        withContext(Dispatchers.IO, InsertListCoroutine(this, list as List<ScreenAdsEntity?>))
    }

    suspend fun refreshAds() {
        withContext(Dispatchers.IO, RefreshAdsCoroutine(this))
    }
}
