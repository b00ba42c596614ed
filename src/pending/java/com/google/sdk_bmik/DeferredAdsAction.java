package com.google.sdk_bmik;

import billing.PurchaseCache;
import billing.task.RequestParams;

/**
 * Refreshes the placement on every step and again on completion, so refreshData can run several
 * times per retry sequence.
 */
public final class DeferredAdsAction implements RetryCallback {
    public final PurchaseCache listener;
    public final RequestParams placement;
    public final boolean autoShow;

    public DeferredAdsAction(PurchaseCache purchaseCache, RequestParams params, boolean z) {
        this.listener = purchaseCache;
        this.placement = params;
        this.autoShow = z;
    }

    @Override
    public final void onDone() {
        this.listener.refreshData(this.placement, this.autoShow);
    }

    @Override
    public final void onStep(int i) {
        this.listener.refreshData(this.placement, this.autoShow);
    }
}
