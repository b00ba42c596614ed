package com.google.sdk_bmik;

import core.CoreController;
import com.meltato.android.sdk.model.dto.CommonAdsAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that runs the registered data-init-success action once per invocation. It returns
 * Unit without suspending.
 */
public final class DataInitSuccessNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController provider;

    public DataInitSuccessNotifier(CoreController coreController, Continuation completion) {
        super(2, completion);
        this.provider = coreController;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DataInitSuccessNotifier(this.provider, completion);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((DataInitSuccessNotifier) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The listener and its action are both optional. Either one missing makes this a no-op.
        // Exceptions thrown by the action propagate out of the coroutine.
        CommonAdsAction onDataInitSuccessListener = this.provider.getOnDataInitSuccessListener();
        if (onDataInitSuccessListener != null) {
            Function0<Unit> action = onDataInitSuccessListener.getAction();
            if (action != null) {
                action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
