/*
 * Coroutine body that starts one ad load on the captured AdLoader, using a default AdRequest built
 * with no extra options. create rebinds the same loader to a new continuation, and invoke creates
 * and runs it. invokeSuspend issues the request and returns Unit without suspending; load results
 * arrive through the listeners the loader was built with.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class AdLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdLoader adLoader;

    public AdLoadCoroutine(AdLoader adLoader, Continuation continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new AdLoadCoroutine(this.adLoader, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((AdLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any request is sent.
        kotlin.ResultKt.throwOnFailure(obj);
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}
