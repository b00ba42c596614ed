package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.model.db.CommonAdsDataRepository$getIKAwsMAXConfig$2$1$1;

import java.util.List;

import continuation.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import lang.Pair;
import lang.Unit;
import tracking.AdsTracker;

/**
 * Returns the cached list parsed from preferences, keeping the read time and the list together in
 * repo.nativeAdsTime.
 */
public final class CachedMaxConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AdData repo;

    public CachedMaxConfigCoroutine(AdData adData, Continuation continuation) {
        super(2, continuation);
        this.repo = adData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CachedMaxConfigCoroutine cachedMaxConfigCoroutine = new CachedMaxConfigCoroutine(repo, continuation);
        cachedMaxConfigCoroutine.scope = obj;
        return cachedMaxConfigCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CachedMaxConfigCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        long currentTimeMillis = System.currentTimeMillis();
        List cached;
        // The cached config is reused while it is younger than four minutes.
        if (currentTimeMillis - ((Number) repo.nativeAdsTime.first).longValue() < 240000L && repo.nativeAdsTime.second != null) {
            AdsLogger.logDebug("cache_cache getIKAwsMAXConfig:use cache");
            cached = (List) repo.nativeAdsTime.second;
        } else {
            AdData adData = repo;
            try {
                // The time and the list are replaced together. If parsing throws, the old pair
                // stays untouched.
                adData.nativeAdsTime = new Pair(new Long(currentTimeMillis),
                        SDKDataHolder.INSTANCE.getObject(AdsPrefs.getString("map_cv_widget_config", ""),
                        new CommonAdsDataRepository$getIKAwsMAXConfig$2$1$1().getType()));
            } catch (Throwable th) {
                AdsTracker.logFailure(th);
            }
            // After a failed parse this returns the previous list, which may be stale or null.
            cached = (List) repo.nativeAdsTime.second;
        }
        return cached;
    }
}
