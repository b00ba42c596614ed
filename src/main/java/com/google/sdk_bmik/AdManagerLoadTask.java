/*
 * A coroutine body that starts one ad load on a given AdLoader with a default Ad Manager request.
 * invoke builds a fresh copy bound to the given continuation through create and then runs
 * invokeSuspend. invokeSuspend rethrows a failed incoming result; otherwise it calls loadAd once
 * and returns Unit without suspending.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class AdManagerLoadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final AdLoader loader;

    public AdManagerLoadTask(AdLoader adLoader, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.loader = adLoader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AdManagerLoadTask(this.loader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdManagerLoadTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The request carries no custom targeting, and results arrive through the listeners the
        // AdLoader was built with.
        this.loader.loadAd(new AdManagerAdRequest.Builder().build());
        return kotlin.Unit.INSTANCE;
    }
}
