/*
 * Coroutine body that returns the widget config list. It reuses the (timestamp, list) pair cached
 * in AdData.nativeAdsTime while that pair is fresh. Otherwise it parses the JSON stored under
 * "map_cv_widget_config" in AdsPrefs through SDKDataHolder and caches the result with the current
 * time. create copies the repository into a new instance and records the scope. invokeSuspend then
 * runs to the end without suspending.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.model.db.IkMapWidgetConfigTypeToken;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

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
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        long currentTimeMillis = System.currentTimeMillis();
        List cached;
        // The cached config is reused while it is younger than four minutes.
        if (currentTimeMillis - ((Number) repo.nativeAdsTime.getFirst()).longValue() < 240000L && repo.nativeAdsTime.getSecond() != null) {
            DebugLog.logDebug("cache_cache getIKAwsMAXConfig:use cache");
            cached = (List) repo.nativeAdsTime.getSecond();
        } else {
            AdData adData = repo;
            try {
                // If reading or parsing throws, the exception is swallowed and nativeAdsTime keeps
                // its previous pair. The return below then yields the old list, possibly null.
                // Because the timestamp is not refreshed either, the next call tries again.
                adData.nativeAdsTime = new Pair(new Long(currentTimeMillis),
                        SDKDataHolder.INSTANCE.getObject(AdsPrefs.getString("map_cv_widget_config", ""),
                        new IkMapWidgetConfigTypeToken().getType()));
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            cached = (List) repo.nativeAdsTime.getSecond();
        }
        return cached;
    }
}
