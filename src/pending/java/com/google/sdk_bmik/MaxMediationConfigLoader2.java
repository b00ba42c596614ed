package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.mediation.applovin.SDKApplovinMediation$initDte$1$1$1$1;

import java.util.List;

import basetypes.ResultUtils;
import basetypes.UnitValue;
import continuation.Continuation2;
import coroutines.CoroutineScope;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import suspending.SuspendLambdaBase;
import tracker.AdsTracker;

/**
 * Coroutine body that parses the "max_mediation_config" remote string into the shared
 * configuration list. It returns a result value instead of throwing.
 */
public final class MaxMediationConfigLoader2 extends SuspendLambdaBase implements SuspendFunction2 {
    public Object scope;

    public MaxMediationConfigLoader2(Continuation2 completion) {
        super(2, completion);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        MaxMediationConfigLoader2 maxMediationConfigLoader2 = new MaxMediationConfigLoader2(completion);
        maxMediationConfigLoader2.scope = value;
        return maxMediationConfigLoader2;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((MaxMediationConfigLoader2) create((CoroutineScope) receiver, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Object outcome;
        try {
            // A missing key falls back to an empty string. If parsing or the List cast throws, the
            // error is caught below and the previous list is left as it was.
            MediationConfigHolder.maxMediationConfigs = (List) SDKDataHolder.instance.getObject(RemoteConfig.getString("max_mediation_config", ""), new SDKApplovinMediation$initDte$1$1$1$1().getType());
            outcome = UnitValue.INSTANCE;
        } catch (Throwable th) {
            outcome = AdsTracker.createFailure(th);
        }
        return new ResultUtils(outcome);
    }
}
