/*
 * Coroutine body that starts one ad load on a stored AdLoader, using a freshly built default
 * AdRequest, and then finishes without suspending. Each invoke builds a new copy through create
 * and runs its invokeSuspend at once.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class AdLoaderLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoader loader;

    public AdLoaderLoadCoroutine(AdLoader target, Continuation continuation) {
        // Arity 2 covers the scope and continuation arguments that invoke receives.
        super(2, continuation);
        this.loader = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdLoaderLoadCoroutine(this.loader, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AdLoaderLoadCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no load starts in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        AdLoader generator = this.loader;
        // A new request with builder defaults is built on every run, so repeated runs never share
        // one request object.
        AdRequest build = new AdRequest.Builder().build();
        generator.loadAd(build);

        return Unit.INSTANCE;
    }
}
