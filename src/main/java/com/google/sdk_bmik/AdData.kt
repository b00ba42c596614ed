/*
 * Keeps the SDK's ad configuration in memory and moves it to and from the database through
 * commonFileDao. Most suspend methods switch to Dispatchers.IO and hand the work to a helper built
 * around this instance; the untyped result is then cast to the DTO type the method declares. The
 * Pair fields hold a time and a cached value. saveSdkMediation is the one shown writer, storing
 * the current milliseconds with the DTO. fullAdsDto is a separate in-memory copy that
 * findFullAdsDetails reads without touching storage, while findFullAdsDetailsByScreen goes through
 * loadOpenAds on each call.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.RewardedAdsDetails
import com.meltato.android.sdk.model.dto.SdkMediationDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * commonFileDao is the only storage handle. Each save, clear and load ends up calling it, either
 * through the helpers this class builds or directly, as saveSdkMediation and clearTable do.
 */
class AdData(
    @JvmField val commonFileDao: AdsDao
) {

    companion object {
        @JvmField
        @Volatile
        var instance: AdData? = null
    }

    /**
     * Each of these pairs starts with 0L as the time. lastFetchTime alone starts with an empty
     * list instead of null as its value.
     */
    @JvmField var lastFetchTime: Pair<Long?, Any?> = Pair(0L, emptyList<Any>())
    @JvmField var bannerFloorTime: Pair<Long?, Any?> = Pair(0L, null)
    @JvmField var interFloorTime: Pair<Long?, Any?> = Pair(0L, null)
    @JvmField var fullAdsTime: Pair<Long?, Any?> = Pair(0L, null)
    @JvmField var openAdsTime: Pair<Long?, Any?> = Pair(0L, null)
    @JvmField var otherAdsTime: Pair<Long?, Any?> = Pair(0L, null)
    @JvmField var nativeAdsTime: Pair<Long?, Any?> = Pair(0L, null)

    @JvmField val adsCache = HashMap<String, Any?>()

    /**
     * findFullAdsDetails reads only this field. While it is null, every lookup returns null,
     * whatever is stored in the database.
     */
    @JvmField var fullAdsDto: FullAdsDto? = null

    suspend fun saveBannerFloor() {
        withContext(Dispatchers.IO) { runCoroutineBody(ClearTableCoroutine2(this@AdData, null)) }
    }

    suspend fun saveInterFloor() {
        withContext(Dispatchers.IO) { runCoroutineBody(ClearMediationCoroutine(this@AdData, null)) }
    }

    /**
     * The cast checks only that the result is a List, because generics are erased. Elements that
     * are not BannerAdsDto fail later, when they are read.
     */
    suspend fun loadFullAdsDto(): List<BannerAdsDto>? =
        withContext(Dispatchers.IO) { runCoroutineBody(LoadBannerAdsCoroutine(this@AdData, null)) } as List<BannerAdsDto>?

    suspend fun loadInterFloorAds(): InterFloorAdsDto? =
        withContext(Dispatchers.IO) { runCoroutineBody(LoadInterFloorAdsCoroutine(this@AdData, null)) } as InterFloorAdsDto?

    suspend fun loadBannerFloorAds(): BannerFloorAdsDto? =
        withContext(Dispatchers.IO) { runCoroutineBody(BannerFloorCacheCoroutine(this@AdData, null)) } as BannerFloorAdsDto?

    suspend fun loadOpenAds(): FullAdsDto? =
        withContext(Dispatchers.IO) { runCoroutineBody(OpenAdsCacheLoader(this@AdData, null)) } as FullAdsDto?

    suspend fun loadOtherAds(): OpenAdsDetails? =
        withContext(Dispatchers.IO) { runCoroutineBody(OpenAdsCacheCoroutine(this@AdData, null)) } as OpenAdsDetails?

    suspend fun loadSdkMediation(): SdkMediationDto? =
        withContext(Dispatchers.IO) { runCoroutineBody(MediationDtoCacheCoroutine(this@AdData, null)) } as SdkMediationDto?

    fun findFullAdsDetails(s: String): FullAdsDetails? {
        // This is a linear scan on exact screenName equality, and the first match wins. With two
        // rows named "home", the earlier one is returned. A null DTO or a null list both give
        // null.
        val list = fullAdsDto?.fullAdsDetails
        if (list == null) return null
        for (fullAdsDetails in list) {
            if (fullAdsDetails.screenName == s) {
                return fullAdsDetails
            }
        }
        return null
    }

    /**
     * loadOpenAds is called on every lookup, so this sees stored data even when the fullAdsDto
     * field has not been set. If either the DTO or its list is null, the result is null.
     */
    suspend fun findFullAdsDetailsByScreen(a1: String): FullAdsDetails? {
        val fullAdsDto = loadOpenAds()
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

    /** The open-ads unit of the screen: the first item of the open_ads_dto row with that screen name, or null. */
    suspend fun findOpenAdsDetailsByScreen(screenName: String): OpenAdsItemDetails? =
        withContext(Dispatchers.IO) { runCoroutineBody(FindOpenAdsItemCoroutine(this@AdData, screenName, null)) } as OpenAdsItemDetails?

    suspend fun saveBannerFloorAds(dto: BannerFloorAdsDto) {
        // bannerFloorSaveCoroutine is called directly rather than through runCoroutineBody. Other
        // savers such as saveFullAds and saveOpenAds work the same way.
        withContext(Dispatchers.IO) { bannerFloorSaveCoroutine(this@AdData, dto) }
    }

    suspend fun saveOtherAdsList(list: ArrayList<*>) {
        // This does exactly what saveAdsList does. The unchecked cast only fails when saveFloorAds
        // reads an element of another type.
        withContext(Dispatchers.IO) { saveFloorAds(list as List<RewardedAdsDetails>) }
    }

    suspend fun saveFullAds(dto: FullAdsDto) {
        withContext(Dispatchers.IO) { saveFullAdsCoroutine(this@AdData, dto) }
    }

    suspend fun saveInterFloorAdsList(list: List<*>) {
        withContext(Dispatchers.IO) { CacheListSaveSuspend(this@AdData, list)() }
    }

    suspend fun saveInterFloorAds(dto: InterFloorAdsDto) {
        withContext(Dispatchers.IO) { InterFloorAdsSaver(this@AdData, dto) }
    }

    suspend fun clearAdsCache() {
        withContext(Dispatchers.IO) { runCoroutineBody(ClearTableCoroutine3(this@AdData, null)) }
    }

    suspend fun saveOpenAds(details: OpenAdsDetails) {
        withContext(Dispatchers.IO) { saveOpenAdsCoroutine(this@AdData, details) }
    }

    suspend fun saveOtherAds(dto: OtherAdsDto) {
        withContext(Dispatchers.IO) { com.google.sdk_bmik.saveOtherAds(this@AdData, dto) }
    }

    suspend fun saveSdkMediation(dto: SdkMediationDto) {
        // No cached pair of its own to clear first: the caller clears the table (saveInterFloor).
        withContext(Dispatchers.IO) {
            // The pair is updated before the insert. If insertSdkMediationDto throws, otherAdsTime
            // still holds the new dto.
            runCatching { otherAdsTime = Pair(System.currentTimeMillis(), dto) }
            commonFileDao.insertSdkMediationDto(dto)
        }
    }

    suspend fun loadScreenAds(s: String): BannerAdsDto? =
        withContext(Dispatchers.IO) { runCoroutineBody(BannerDtoCacheLoader(this@AdData, s, null)) } as BannerAdsDto?

    suspend fun saveAdsList(list: ArrayList<*>) {
        withContext(Dispatchers.IO) { saveFloorAds(list as List<RewardedAdsDetails>) }
    }

    suspend fun saveAdsListItems(list: List<*>) {
        // Unchecked cast: a list holding anything other than BannerAdsDto? fails later when the
        // insert reads the elements, not at this line.
        withContext(Dispatchers.IO) { InsertListCoroutine(this@AdData, list as List<BannerAdsDto?>).run() }
    }

    suspend fun refreshAds() {
        withContext(Dispatchers.IO) { runCoroutineBody(ClearTableCoroutine(this@AdData, null)) }
    }

    /** Empties open_ads_dto and its cached pair (bannerFloorTime). */
    suspend fun loadOpenAdsCoroutine() {
        withContext(Dispatchers.IO) { runCoroutineBody(LoadOpenAdsCoroutine(this@AdData, null)) }
    }

    /** Empties the per-screen banner cache and banner_ads_dto. */
    suspend fun clearAll() {
        withContext(Dispatchers.IO) { runCoroutineBody(ClearCacheCoroutine2(this@AdData, null)) }
    }

    /** Empties other_ads_dto. */
    suspend fun cacheOtherAds() {
        withContext(Dispatchers.IO) { runCoroutineBody(ClearOpenAdsTask(this@AdData, null)) }
    }

    /** All rows of open_ads_default_dto (the "data_sdk_local" list), cached in lastFetchTime. */
    suspend fun getExtraAdsList(): List<OpenAdsDefaultDetails>? =
        withContext(Dispatchers.IO) { runCoroutineBody(OpenAdsDefaultLoader(this@AdData, null)) } as List<OpenAdsDefaultDetails>?

    /** The row of other_ads_dto (the "other_ads_config" value). */
    suspend fun getOtherAds(): OtherAdsDto? =
        withContext(Dispatchers.IO) { runCoroutineBody(OtherAdsLoadCoroutine(this@AdData, null)) } as OtherAdsDto?

    /** Empties rewarded_ads_dto. */
    suspend fun clearTable() {
        // This calls the DAO directly inside the IO context, with no helper and no cached pair
        // reset.
        withContext(Dispatchers.IO) { commonFileDao.deleteRewardedAds() }
    }
}
