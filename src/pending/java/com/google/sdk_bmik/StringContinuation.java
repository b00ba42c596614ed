/*
 * Continuation state holder for AdsDataRepository.findFullAdsDetailsByScreen. Each resume records
 * the incoming value, sets the sign bit of stateFlags and calls that method again, passing itself
 * as the continuation.
 */
package com.google.sdk_bmik;

import continuations.Continuation2;
import coroutineimpl.ContinuationImpl;

public final class StringContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int stateFlags;
    public final AdsDataRepository owner;

    public StringContinuation(AdsDataRepository receiver, Continuation2 continuation) {
        super(continuation);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.findFullAdsDetailsByScreen((String) null, (Continuation2) this);
    }
}
