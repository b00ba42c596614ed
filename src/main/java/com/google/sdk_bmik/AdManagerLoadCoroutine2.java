/*
 * Coroutine body that asks the given AdLoader for a batch of ads, using a default
 * AdManagerAdRequest and the stored count. invoke builds a fresh instance through create, copying
 * the loader and the count, then runs invokeSuspend straight away; nothing suspends and the result
 * is Unit.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;


public final class AdManagerLoadCoroutine2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Number of ads asked for in the single loadAds call; it is passed through unchanged, with no
     * range check here.
     */
    public final int adCount;
    public final AdLoader adLoader;

    public AdManagerLoadCoroutine2(AdLoader adLoader, int i, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.adLoader = adLoader;
        this.adCount = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new AdManagerLoadCoroutine2(this.adLoader, this.adCount, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((AdManagerLoadCoroutine2) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before any request is built.
        kotlin.ResultKt.throwOnFailure(obj);
        this.adLoader.loadAds(new AdManagerAdRequest.Builder().build(), this.adCount);
        return kotlin.Unit.INSTANCE;
    }
}
