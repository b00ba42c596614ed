/*
 * Loads the stored MAX mediation config into the shared MediationConfigCache.configs as a
 * coroutine block that never suspends. The string stored under "max_mediation_config" is parsed by
 * SDKDataHolder into a List and assigned. Any throwable is handed to AdsTracker.logException,
 * whose return value replaces Unit as the outcome. Either way, the outcome is wrapped in a Result
 * and returned.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.mediation.applovin.SDKApplovinMediation$intMAXConfig$1$1$1$1;

import java.util.List;

import continuations.Continuation;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambdaBase;
import lang.Result;
import lang.UnitValue;
import scopes.CoroutineScope;
import support.AdsTracker;

public final class MaxMediationConfigLoader extends SuspendLambdaBase implements SuspendFunction2 {
    public Object inputValue;

    public MaxMediationConfigLoader(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MaxMediationConfigLoader loader = new MaxMediationConfigLoader(continuation);
        // The scope argument is kept so invokeSuspend can read it back.
        loader.inputValue = obj;
        return loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MaxMediationConfigLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.inputValue;
        Object outcome;
        try {
            // The target type comes from getType() on the helper object. configs is replaced only
            // when parsing finishes without throwing, so a failure leaves the previous list in
            // place.
            MediationConfigCache.configs = (List) SDKDataHolder.instance.getObject(ConfigPrefs.getString("max_mediation_config", ""), new SDKApplovinMediation$intMAXConfig$1$1$1$1().getType());
            outcome = UnitValue.INSTANCE;
        } catch (Throwable th) {
            outcome = AdsTracker.logException(th);
        }
        return new Result(outcome);
    }
}
