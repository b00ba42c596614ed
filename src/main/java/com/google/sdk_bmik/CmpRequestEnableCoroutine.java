/*
 * Coroutine body that copies the "key_cmp_request_enable" boolean from the session's Firebase
 * Remote Config into AdsPrefs under the same key. It never suspends. create and invoke follow the
 * usual suspend-lambda pattern and build a fresh instance around the same AdSession for each
 * launch.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;

import kotlin.Unit;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import com.google.sdk_bmik.DebugLog;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CmpRequestEnableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((CmpRequestEnableCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        AdSession adSession = this.remoteConfigHolder;
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = adSession.remoteConfig;
            // When no remote config is set, false is stored, so the preference is written in
            // either case.
            AdsPrefs.putBoolean("key_cmp_request_enable", firebaseRemoteConfig != null ? firebaseRemoteConfig.getBoolean("key_cmp_request_enable") : false);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Errors from reading the config or writing the preference are returned as a failed
            // Result value rather than thrown to the caller.
            result = ResultKt.createFailure(th);
        }
        return result;
    }
}
