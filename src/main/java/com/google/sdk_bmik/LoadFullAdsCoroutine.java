/*
 * Coroutine body that loads the FullAdsDto from the DAO and records it in AdData. It is stored
 * paired with the current time in interFloorTime, then the same object is copied into fullAdsDto.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.FullAdsDto;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.Unit;

public final class LoadFullAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdData repository;

    public LoadFullAdsCoroutine(AdData adData, Continuation continuation) {
        super(2, continuation);
        this.repository = adData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFullAdsCoroutine(repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFullAdsCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdData adData = this.repository;
        // Arguments are evaluated left to right, so the timestamp is taken before the DAO read
        // starts.
        adData.interFloorTime = new Pair(
                new Long(System.currentTimeMillis()),
                ((AdsDao) repository.commonFileDao).getFullAdsDto());
        Pair pair = repository.interFloorTime;
        // fullAdsDto is read back from the pair just stored, so both fields refer to the same
        // object; a null DAO result leaves both holding null.
        repository.fullAdsDto = (FullAdsDto) pair.getSecond();
        return Unit.INSTANCE;
    }
}
