/*
 * Continuation state holder for CoreController.getListUserBilling. Each resume stores the incoming
 * value, sets the sign bit of stateFlags and calls that method again, passing itself.
 */
package com.google.sdk_bmik;

import core.CoreController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingListContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final CoreController manager;

    public BillingListContinuation(CoreController ikAdsProvider, Continuation continuation) {
        super(continuation);
        this.manager = ikAdsProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on every resume before re-entering, and getListUserBilling receives
        // this same object, so it can tell a resumed call from a first one.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.manager.getListUserBilling(this);
    }
}
