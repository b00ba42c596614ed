/*
 * Returns the stored mediation settings, using a timestamped copy kept in the repository's
 * otherAdsTime pair and refreshing it from the DAO when the copy is too old or empty. The pair's
 * first value is the time it was stored, in milliseconds, and its second the cached object; the
 * coroutine body reads and may replace that shared pair without suspending.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;

import com.meltato.android.sdk.model.dto.SdkMediationDto;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.sdk_bmik.TrackingEventLogger;

public final class MediationDtoCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData repository;

    public MediationDtoCacheCoroutine(AdData adData, Continuation continuation) {
        super(2, continuation);
        this.repository = adData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediationDtoCacheCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediationDtoCacheCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        SdkMediationDto mediationDto;
        // The cached value is reused for five minutes after it was stored.
        if (currentTimeMillis - ((Number) this.repository.otherAdsTime.getFirst()).longValue() < 300000L
                && this.repository.otherAdsTime.getSecond() != null) {
            DebugLog.logDebug("cache_cache getMediationDto:use cache");
            mediationDto = (SdkMediationDto) this.repository.otherAdsTime.getSecond();
        } else {
            // The pair is replaced only when the DAO returns a value, which is fetched twice, once
            // to test and once to store; otherwise the previous second value is returned as is,
            // whatever its age.
            if (((AdsDao) this.repository.commonFileDao).getSdkMediationDto() != null) {
                AdData adData = this.repository;
                adData.otherAdsTime = new Pair(new Long(currentTimeMillis), ((AdsDao) adData.commonFileDao).getSdkMediationDto());
            }
            mediationDto = (SdkMediationDto) this.repository.otherAdsTime.getSecond();
        }
        return mediationDto;
    }
}
