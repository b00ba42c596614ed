/*
 * Coroutine body that asks the captured CoreController for its open ads, passing a new
 * OpenAdsDetailsAction built from the same controller and the placement string. create copies both
 * fields into a fresh instance for the new continuation, and invoke runs it with Unit, so each
 * launch issues one getOpenAds request without suspending here.
 */
package com.google.sdk_bmik;

import core.CoreController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class OpenAdsFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController adsController;
    public final String placement;

    public OpenAdsFetchCoroutine(CoreController adsConfigHolder, String str, Continuation continuation) {
        super(2, continuation);
        this.adsController = adsConfigHolder;
        this.placement = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenAdsFetchCoroutine(this.adsController, this.placement, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenAdsFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any request is made.
        ResultKt.throwOnFailure(obj);
        this.adsController.getOpenAds(new OpenAdsDetailsAction(this.adsController, this.placement));
        return Unit.INSTANCE;
    }
}
