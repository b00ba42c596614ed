package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.FullAdsDto;

import continuations.Continuation2;
import coroutines.CoroutineScope;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambdaBase;
import lang.Pair;
import lang.UnitValue;
import tracking.AdsTracker;

/**
 * Coroutine body that returns the open-ads default data. It reads the DAO only when the cached
 * pair is stale or empty, and it never suspends.
 */
public final class OpenAdsCacheLoader extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdData repository;

    public OpenAdsCacheLoader(AdData adData, Continuation2 continuation) {
        super(2, continuation);
        this.repository = adData;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new OpenAdsCacheLoader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenAdsCacheLoader) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.checkResult(obj);
        // A stored null counts as empty, so a null is fetched again even inside the window.
        long currentTimeMillis = System.currentTimeMillis();
        // The cached value is reused for five minutes.
        if (currentTimeMillis - ((Number) this.repository.interFloorTime.first).longValue() < 300000 && this.repository.interFloorTime.second != null) {
            DebugLog.logDebug("cache_cache getAllOpenDefault:use cache");
            return this.repository.interFloorTime.second;
        }
        AdData adData = this.repository;
        // The timestamp is reset on every fetch, even when the DAO returns null. The result is
        // also kept in fullAdsDto.
        adData.interFloorTime = new Pair(new Long(currentTimeMillis), ((AdsDao) adData.commonFileDao).getFullAdsDto());
        AdData cacheOwner = this.repository;
        Object cachedDto = cacheOwner.interFloorTime.second;
        cacheOwner.fullAdsDto = (FullAdsDto) cachedDto;
        return cachedDto;
    }
}
