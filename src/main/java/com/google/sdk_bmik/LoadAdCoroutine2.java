/*
 * Coroutine body that starts an ad load on a given AdLoader using a default Ad Manager request. It
 * never suspends: invokeSuspend issues the request once and returns Unit, and the load result
 * arrives through the loader's own listeners.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class LoadAdCoroutine2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdLoader adLoader;

    public LoadAdCoroutine2(AdLoader loader, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.adLoader = loader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation completion) {
        return new LoadAdCoroutine2(adLoader, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each invoke builds a new instance for the given continuation and runs it immediately,
        // with Unit as input.
        return ((LoadAdCoroutine2) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        adLoader.loadAd(new AdManagerAdRequest.Builder().build());
        return kotlin.Unit.INSTANCE;
    }
}
