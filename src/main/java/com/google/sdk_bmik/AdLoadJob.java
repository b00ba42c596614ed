/*
 * Coroutine body that asks an AdMob AdLoader for a given number of ads with a fresh default
 * AdRequest. create copies the loader and count into a new instance for each run, and invoke
 * builds that instance and runs it at once.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AdLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $count;
    public final AdLoader $this_loadAds;

    public AdLoadJob(AdLoader loader, int count, Continuation continuation) {
        super(2, continuation);
        this.$this_loadAds = loader;
        this.$count = count;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so no request is made in that
        // case.
        kotlin.ResultKt.throwOnFailure(result);
        this.$this_loadAds.loadAds(new AdRequest.Builder().build(), this.$count);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdLoadJob(this.$this_loadAds, this.$count, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdLoadJob) this.create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
