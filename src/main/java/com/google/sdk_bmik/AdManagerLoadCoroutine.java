/*
 * Runs one ad load as a two-argument coroutine block. create builds a fresh instance bound to the
 * same AdLoader, and invoke creates one and runs its invokeSuspend directly. invokeSuspend starts
 * the load and returns Unit without ever suspending.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class AdManagerLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdLoader adLoader;

    public AdManagerLoadCoroutine(AdLoader adLoader, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdManagerLoadCoroutine(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdManagerLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the resumption value is a failed Result, so a failure never
        // reaches the load.
        kotlin.ResultKt.throwOnFailure(obj);
        // The request is built with no targeting or extras.
        this.adLoader.loadAd(new AdManagerAdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}
