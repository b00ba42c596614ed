package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.FullAdsDto;

import common.CommonUtils;
import continuations.Continuation2;
import coroutines.CoroutineScope;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambdaBase;
import runtime.Pair;
import runtime.UnitValue;

public final class LoadFullAdsCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdData repository;

    public LoadFullAdsCoroutine(AdData adData, Continuation2 continuation) {
        super(2, continuation);
        this.repository = adData;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new LoadFullAdsCoroutine(repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFullAdsCoroutine) create((CoroutineScope) obj, (Continuation2) obj2))
                .invokeSuspend(UnitValue.value);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(obj);
        AdData adData = this.repository;
        adData.interFloorTime = new Pair(
                new Long(System.currentTimeMillis()),
                ((AdsDao) repository.commonFileDao).getFullAds());
        Pair pair = repository.interFloorTime;
        repository.fullAdsDto = (FullAdsDto) pair.second;
        return UnitValue.value;
    }
}
