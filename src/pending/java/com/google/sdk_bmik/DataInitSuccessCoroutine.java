package com.google.sdk_bmik;

import core.CoreController;
import com.meltato.android.sdk.model.dto.CommonAdsAction;

import kotlin.jvm.functions.Function0;

/**
 * Coroutine body that runs the owner's data-init-success action. A missing listener or action
 * makes it a no-op.
 */
public final class DataInitSuccessCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CoreController owner;

    public DataInitSuccessCoroutine(CoreController coreManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        owner = coreManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start builds a fresh instance that holds the same owner.
        return new DataInitSuccessCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DataInitSuccessCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(
                kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CommonAdsAction onDataInitSuccessListener = owner.getOnDataInitSuccessListener();
        if (onDataInitSuccessListener != null) {
            Function0 action = onDataInitSuccessListener.getAction();
            if (action != null) {
                action.invoke();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
