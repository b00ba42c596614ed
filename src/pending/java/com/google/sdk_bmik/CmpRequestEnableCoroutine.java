package com.google.sdk_bmik;

import basetypes.ResultUtils;
import basetypes.UnitValue;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import continuations.Continuation;
import coroutinebase.SuspendLambdaBase;
import coroutinescope.CoroutineScope;
import functions.SuspendFunction2;
import helpers.AdsLogger;
import intrinsics.CoroutineSingletons;

/**
 * Copies the CMP-request flag from remote config into local storage, returning success or failure
 * as a result.
 */
public final class CmpRequestEnableCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdSession remoteConfigHolder;

    public CmpRequestEnableCoroutine(AdSession adSession, Continuation continuation) {
        super(2, continuation);
        this.remoteConfigHolder = adSession;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CmpRequestEnableCoroutine(this.remoteConfigHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CmpRequestEnableCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsLogger.checkResult(obj);
        AdSession adSession = this.remoteConfigHolder;
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = adSession.remoteConfig;
            // Without a remote config instance the flag is saved as false.
            RemoteConfig.saveBoolean("key_cmp_request_enable", firebaseRemoteConfig != null ? firebaseRemoteConfig.getBoolean("key_cmp_request_enable") : false);
            result = UnitValue.INSTANCE;
        } catch (Throwable th) {
            // Any error is captured in the result instead of being thrown.
            result = AdsLogger.failure(th);
        }
        return new ResultUtils(result);
    }
}
