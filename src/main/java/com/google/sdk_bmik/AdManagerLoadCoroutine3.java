/*
 * Runs as a Kotlin suspend lambda that asks the stored AdLoader to load an ad with a new, empty Ad
 * Manager request, then finishes with Unit without ever suspending.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class AdManagerLoadCoroutine3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoader adLoader;

    public AdManagerLoadCoroutine3(AdLoader adLoader, Continuation continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance keeps only the captured loader and binds it to the given continuation;
        // the scope argument is not kept.
        return new AdManagerLoadCoroutine3(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh instance through create and runs it at once with Unit as the resume
        // value.
        return ((AdManagerLoadCoroutine3) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume result holds an exception, it is rethrown here, so loadAd runs only on a
        // normal resume.
        kotlin.ResultKt.throwOnFailure(obj);
        this.adLoader.loadAd(new AdManagerAdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}
