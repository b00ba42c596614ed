package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import basics.UnitValue;
import continuations.Continuation2;
import functions.SuspendFunction2;
import scopes.CoroutineScope;
import suspendlambdas.SuspendLambdaBase;
import tracking.AdsTracker;

/**
 * Asks the captured AdLoader for $count ads, using a new default AdRequest on each run.
 */
public final class AdLoadJob extends SuspendLambdaBase implements SuspendFunction2 {
    public final int $count;
    public final AdLoader $this_loadAds;

    public AdLoadJob(AdLoader loader, int count, Continuation2 continuation) {
        super(2, continuation);
        this.$this_loadAds = loader;
        this.$count = count;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdsTracker.throwOnFailure(result);
        // The count is passed as given, with no range check here.
        this.$this_loadAds.loadAds(new AdRequest.Builder().build(), this.$count);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new AdLoadJob(this.$this_loadAds, this.$count, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdLoadJob) this.create((CoroutineScope) scope, (Continuation2) continuation))
                .invokeSuspend(UnitValue.INSTANCE);
    }
}
