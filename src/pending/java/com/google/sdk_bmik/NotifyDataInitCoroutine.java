package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.CommonAdsAction;

import kotlin.jvm.functions.Function0;

/**
 * Coroutine body that runs the controller's data-init-success action once, if one is set.
 */
public final class NotifyDataInitCoroutine extends pi.h_2 implements vi.d_2 {
    public final CoreController this$0;

    public NotifyDataInitCoroutine(CoreController coreController, ni.d_2 continuation2) {
        super(2, continuation2);
        this.this$0 = coreController;
    }

    @Override
    public final ni.d_2 create(Object obj, ni.d_2 continuation2) {
        return new NotifyDataInitCoroutine(this.this$0, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((NotifyDataInitCoroutine) create((gj.y_2) coroutineScope, (ni.d_2) continuation2)).invokeSuspend(ji.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oi.a_2 coroutineSingletons = oi.a_2.COROUTINE_SUSPENDED;
        jh.j_2.y0(obj);
        // The listener and its action may each be null. If either is missing, this does nothing
        // and still completes normally.
        CommonAdsAction onDataInitSuccessListener = this.this$0.getOnDataInitSuccessListener();
        if (onDataInitSuccessListener != null) {
            Function0<ji.w_2> action = onDataInitSuccessListener.getAction();
            if (action != null) {
                action.invoke();
            }
        }
        return ji.w_2.a;
    }
}
