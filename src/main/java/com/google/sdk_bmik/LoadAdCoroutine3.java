/*
 * Sends one ad request through a prepared Google Mobile Ads AdLoader, as a coroutine body that
 * completes at once. Results arrive later through the listeners the AdLoader was built with, not
 * through this coroutine.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadAdCoroutine3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoader adLoader;

    public LoadAdCoroutine3(AdLoader adLoader, Continuation continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each launch gets a new instance that shares the same AdLoader.
        return new LoadAdCoroutine3(this.adLoader, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadAdCoroutine3) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with, so no request is sent in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        // A default request with no extras is built fresh for each run; loadAd starts the load and
        // returns without waiting for it.
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}
