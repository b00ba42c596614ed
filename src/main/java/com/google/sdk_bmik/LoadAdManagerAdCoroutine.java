/*
 * Coroutine body that starts one Google Mobile Ads load on the captured AdLoader, using a new
 * default Ad Manager request. It completes at once with Unit. Load results arrive through the
 * listeners the AdLoader was built with, not through this coroutine. create and invoke make a
 * fresh instance for each launch, all sharing the same AdLoader.
 */
package com.google.sdk_bmik;

import kotlin.Unit;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadAdManagerAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoader adLoader;

    public LoadAdManagerAdCoroutine(AdLoader adLoader, Continuation continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAdManagerAdCoroutine(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAdManagerAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A new request with no targeting or extras is built on each run.
        this.adLoader.loadAd(new AdManagerAdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}
