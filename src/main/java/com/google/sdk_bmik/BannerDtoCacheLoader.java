/*
 * Coroutine body that returns the BannerAdsDto for one screen. It first checks the repository's
 * adsCache, a map from screen name to a Pair of store time and DTO, and returns a fresh entry if
 * there is one. Otherwise it asks the DAO, stores any DTO it finds with the current time, and
 * returns it. It never suspends, so invoke, which builds a new instance through create, completes
 * in a single call.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;

import com.meltato.android.sdk.model.dto.BannerAdsDto;

import java.util.Map;

import com.google.sdk_bmik.TrackingEventLogger;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.google.sdk_bmik.DebugLog;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BannerDtoCacheLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData repository;
    public final String screen;

    public BannerDtoCacheLoader(AdData adsDataRepository, String str, Continuation continuation2) {
        super(2, continuation2);
        this.repository = adsDataRepository;
        this.screen = str;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerDtoCacheLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.SuspendLambdaBase
    public final Continuation create(Object obj, Continuation continuation2) {
        return new BannerDtoCacheLoader(this.repository, this.screen, continuation2);
    }

    @Override // coroutine.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Pair cachedEntry = (Pair) this.repository.adsCache.get(this.screen);
        // A cached entry is reused for 50 seconds after it was stored.
        if (cachedEntry != null && System.currentTimeMillis() - ((Number) cachedEntry.getFirst()).longValue() < 50000L) {
            DebugLog.log("cache_cache getBannerDto screen=" + this.screen + ":use cache");
            // An entry stored at 1,000,000 ms is served through 1,049,999 ms and is reloaded from
            // the DAO at 1,050,000 ms.
            return cachedEntry.getSecond();
        }
        BannerAdsDto bannerAdsDto = null;
        // An exception from the DAO or from the cache write ends in a null result.
        try {
            BannerAdsDto loadedDto = ((AdsDao) this.repository.commonFileDao).getBannerAdsByScreenName(this.screen);
            if (loadedDto == null) {
                // A missing DTO is not cached, so every later call queries the DAO again.
                return null;
            }
            Map bannerCache = this.repository.adsCache;
            bannerCache.put(this.screen, new Pair(new Long(System.currentTimeMillis()), loadedDto));
            bannerAdsDto = loadedDto;
        } catch (Exception unused) {
        }
        return bannerAdsDto;
    }
}
