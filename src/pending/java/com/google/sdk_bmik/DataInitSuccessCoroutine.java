/*
 * A coroutine body that, when run, fires the CoreController's data-init-success action. It reads
 * getOnDataInitSuccessListener and invokes the listener's action only if both the listener and the
 * action are non-null. create returns a new instance bound to the same controller, and invoke goes
 * through create before running invokeSuspend.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.CommonAdsAction;

import kotlin.jvm.functions.Function0;

public final class DataInitSuccessCoroutine extends pi.h_2 implements vi.d_2 {
    public final CoreController owner;

    public DataInitSuccessCoroutine(CoreController coreManager, ni.d_2 continuation) {
        super(2, continuation);
        owner = coreManager;
    }

    @Override
    public final ni.d_2 create(Object obj, ni.d_2 continuation) {
        return new DataInitSuccessCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DataInitSuccessCoroutine) create((gj.y_2) obj, (ni.d_2) obj2)).invokeSuspend(
                ji.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oi.a_2 coroutineSuspended = oi.a_2.COROUTINE_SUSPENDED;
        jh.j_2.y0(obj);
        CommonAdsAction onDataInitSuccessListener = owner.getOnDataInitSuccessListener();
        if (onDataInitSuccessListener != null) {
            Function0 action = onDataInitSuccessListener.getAction();
            if (action != null) {
                action.invoke();
            }
        }
        return ji.w_2.a;
    }
}
