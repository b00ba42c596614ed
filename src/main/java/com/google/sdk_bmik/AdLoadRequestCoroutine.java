/*
 * Coroutine body that starts one ad load on the given AdLoader with a fresh default AdRequest. The
 * coroutine runtime calls invoke, which builds a new instance through create and runs
 * invokeSuspend at once; the body never suspends and finishes with Unit.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;


public final class AdLoadRequestCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdLoader adLoader;

    public AdLoadRequestCoroutine(AdLoader adLoader, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.adLoader = adLoader;
    }

    /**
     * Each start gets its own instance that shares the same loader; the incoming value is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new AdLoadRequestCoroutine(this.adLoader, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((AdLoadRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with an exception, it is rethrown here, so no load is
        // attempted.
        kotlin.ResultKt.throwOnFailure(obj);
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return kotlin.Unit.INSTANCE;
    }
}
