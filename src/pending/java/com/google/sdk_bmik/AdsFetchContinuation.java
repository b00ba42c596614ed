/*
 * Holds the state of the suspending PurchaseCache.queryBillingHistory: its fields keep spilled
 * locals and the step label across suspensions. On resume, invokeSuspend stores the result, sets
 * the sign bit of label to mark a resumed call, and re-enters queryBillingHistory with this object
 * as its continuation.
 */
package com.google.sdk_bmik;

import billing.PurchaseCache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class AdsFetchContinuation extends pi.c_2 {
    public PurchaseCache spilledCache;
    public ArrayList firstList;
    public ArrayList secondList;
    public SimpleDateFormat dateFormat;
    public ArrayList thirdList;
    public Object result;
    public int label;
    public final PurchaseCache this$0;

    public AdsFetchContinuation(PurchaseCache purchaseCache, ni.d_2 continuation) {
        super(continuation);
        this.this$0 = purchaseCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PurchaseCache.queryBillingHistory(this.this$0, null, null, this);
    }
}
