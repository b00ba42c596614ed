/*
 * Coroutine body that calls onDone on the captured RetryCallback once each time it is launched,
 * without suspending. create copies the callback into a fresh instance bound to the new
 * continuation, and invoke runs that copy with Unit as its input.
 */
package com.google.sdk_bmik;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RetryCallback cacheManager;

    public ClearCacheCoroutine(RetryCallback retryCallback, Continuation continuation) {
        super(2, continuation);
        this.cacheManager = retryCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearCacheCoroutine(this.cacheManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, in which case onDone is not called.
        kotlin.ResultKt.throwOnFailure(obj);
        this.cacheManager.onDone();
        return Unit.INSTANCE;
    }
}
