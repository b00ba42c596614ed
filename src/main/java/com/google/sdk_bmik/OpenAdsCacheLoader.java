/*
 * Coroutine body that returns the full-ads DTO while limiting how often the DAO is read.
 * AdData.interFloorTime holds a pair of the last read time and the value read. A recent, non-null
 * value is returned from that pair. Otherwise the DAO is queried, the pair is replaced with the
 * current time and the new value, and the value is also stored in AdData.fullAdsDto.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;

import com.meltato.android.sdk.model.dto.FullAdsDto;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.Unit;
import com.google.sdk_bmik.TrackingEventLogger;

public final class OpenAdsCacheLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData repository;

    public OpenAdsCacheLoader(AdData adData, Continuation continuation) {
        super(2, continuation);
        this.repository = adData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenAdsCacheLoader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenAdsCacheLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        // The cached value is reused for five minutes.
        if (currentTimeMillis - ((Number) this.repository.interFloorTime.getFirst()).longValue() < 300000 && this.repository.interFloorTime.getSecond() != null) {
            DebugLog.logDebug("cache_cache getAllOpenDefault:use cache");
            return this.repository.interFloorTime.getSecond();
        }
        AdData adData = this.repository;
        // The new time is stored even when the DAO returns null, but a null value is never served
        // from the cache.
        adData.interFloorTime = new Pair(new Long(currentTimeMillis), ((AdsDao) adData.commonFileDao).getFullAdsDto());
        AdData cacheOwner = this.repository;
        Object cachedDto = cacheOwner.interFloorTime.getSecond();
        // fullAdsDto changes only on a new read; a cache hit leaves it as it was.
        cacheOwner.fullAdsDto = (FullAdsDto) cachedDto;
        return cachedDto;
    }
}
