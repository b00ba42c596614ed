/*
 * Coroutine body that loads the stored MAX mediation configuration into MediationConfigHolder. It
 * reads the max_mediation_config string from AdsPrefs and has SDKDataHolder parse it into a list
 * of IKMAXConfig. That list goes to setMaxConfigs. Any Throwable along the way is caught and
 * returned as a failed Result value instead of being thrown.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.google.gson.reflect.TypeToken;
import com.meltato.android.sdk.model.dto.IKMAXConfig;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MaxMediationConfigLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public MaxMediationConfigLoader2(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MaxMediationConfigLoader2 maxMediationConfigLoader2 = new MaxMediationConfigLoader2(completion);
        // Stores the receiver scope so invokeSuspend can read it after create.
        maxMediationConfigLoader2.scope = value;
        return maxMediationConfigLoader2;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((MaxMediationConfigLoader2) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Object outcome;
        try {
            // The anonymous TypeToken subclass keeps the full generic type List<IKMAXConfig> at
            // runtime, which a plain List.class would lose to erasure.
            MediationConfigHolder.setMaxConfigs((List) SDKDataHolder.INSTANCE.getObject(AdsPrefs.getString("max_mediation_config", ""), new TypeToken<List<IKMAXConfig>>() {
            }.getType()));
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        return outcome;
    }
}
