/*
 * Coroutine body that tells the CoreController's registered listener that data initialization
 * succeeded. It reads the CommonAdsAction held by the controller at run time and invokes its
 * action when both are present. It finishes with UnitValue either way and never suspends.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.CommonAdsAction;

import basetypes.UnitValue;
import continuation.Continuation2;
import coroutines.CoroutineScope;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import suspending.SuspendLambdaBase;
import tracker.AdsTracker;

public final class DataInitSuccessNotifier extends SuspendLambdaBase implements SuspendFunction2 {
    public final CoreController provider;

    public DataInitSuccessNotifier(CoreController coreController, Continuation2 completion) {
        super(2, completion);
        this.provider = coreController;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // The listener is looked up when the coroutine runs rather than at construction, so one
        // registered after creation is still called.
        return new DataInitSuccessNotifier(this.provider, completion);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((DataInitSuccessNotifier) create((CoroutineScope) receiver, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(result);
        CommonAdsAction onDataInitSuccessListener = this.provider.getOnDataInitSuccessListener();
        if (onDataInitSuccessListener != null) {
            Function0<UnitValue> action = onDataInitSuccessListener.getAction();
            // A missing listener or action is skipped without any signal, so no caller learns that
            // the callback did not run.
            if (action != null) {
                action.invoke();
            }
        }
        return UnitValue.INSTANCE;
    }
}
