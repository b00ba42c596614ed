/*
 * Runs one ad load as a coroutine body: when started, it builds a new ad manager request with
 * default settings and hands it to the captured AdLoader. create wraps the same loader in a fresh
 * instance for each new continuation, and invoke chains create with invokeSuspend, so each launch
 * makes one loadAd call without suspending.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdLoaderLoadCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoader adLoader;

    public AdLoaderLoadCoroutine2(AdLoader adLoader, Continuation continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdLoaderLoadCoroutine2(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdLoaderLoadCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so loadAd is skipped in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        this.adLoader.loadAd(new AdManagerAdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}
