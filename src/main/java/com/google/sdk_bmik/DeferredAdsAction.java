/*
 * Adapts a RetryCallback to BillingManager.refreshData: both a finished retry and each retry step
 * trigger the same refresh, with the stored placement and auto-show flag.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager;
import callbacks.RefreshCallback;

public final class DeferredAdsAction implements RetryCallback {
    public final BillingManager listener;
    public final RefreshCallback placement;
    public final boolean autoShow;

    public DeferredAdsAction(BillingManager purchaseCache, RefreshCallback params, boolean z) {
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
        // The step number is ignored, so every step repeats the full refresh.
        this.listener.refreshData(this.placement, this.autoShow);
    }
}
