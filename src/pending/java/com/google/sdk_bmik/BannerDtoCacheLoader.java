package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BannerAdsDto;

import java.util.Map;

import analytics.AdsTracker;
import continuation.Continuation2;
import core.TrackingParam;
import core.UnitValue;
import coroutine.SuspendLambdaBase;
import functions.SuspendFunction2;
import logging.LogUtils;
import scope.TaskScope;
import suspension.SuspendState;

/**
 * Returns the banner config for a screen, using an in-memory cache entry holding the store time
 * and the dto.
 */
public final class BannerDtoCacheLoader extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdsDataRepository repository;
    public final String screen;

    public BannerDtoCacheLoader(AdsDataRepository adsDataRepository, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.repository = adsDataRepository;
        this.screen = str;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerDtoCacheLoader) create((TaskScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // coroutine.SuspendLambdaBase
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new BannerDtoCacheLoader(this.repository, this.screen, continuation2);
    }

    @Override // coroutine.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        AdsTracker.rethrowIfFailure(obj);
        TrackingParam cachedEntry = (TrackingParam) AdsDataRepository.getBannerCache(this.repository).get(this.screen);
        // A cached entry is reused for 50 seconds after it was stored.
        if (cachedEntry != null && System.currentTimeMillis() - ((Number) cachedEntry.first).longValue() < 50000L) {
            LogUtils.logConcat("cache_cache getBannerDto screen=", this.screen, ":use cache");
            return cachedEntry.second;
        }
        BannerAdsDto bannerAdsDto = null;
        try {
            BannerAdsDto loadedDto = ((AdsDao) AdsDataRepository.getAdsDataSource(this.repository)).getBannerAdsDto(this.screen);
            // A missing row returns null without caching, so the next call queries again.
            if (loadedDto == null) {
                return null;
            }
            Map bannerCache = AdsDataRepository.getBannerCache(this.repository);
            bannerCache.put(this.screen, new TrackingParam(new Long(System.currentTimeMillis()), loadedDto));
            bannerAdsDto = loadedDto;
        } catch (Exception unused) {
        }
        return bannerAdsDto;
    }
}
