/*
 * Wraps a StringListCallback. A received list is handed to a SaveAdsListCoroutine launched on the
 * BillingManager's scope, and text messages go to BillingManager.handleMessage together with the
 * wrapped callback.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager;

import java.util.List;

public final class ListCallbackWrapper implements StringListCallback {
    public final StringListCallback callback;

    public final BillingManager billingManager;

    public ListCallbackWrapper(StringListCallback stringListCallback, BillingManager billingManager) {
        this.callback = stringListCallback;
        this.billingManager = billingManager;
    }

    @Override
    public final void onItems(List list) {
        // A null list or a missing wrapped callback drops the event silently.
        if (list == null || this.callback == null) {
            return;
        }
        StringListCallback callback = this.callback;
        BillingManager manager = this.billingManager;
        // Nothing is started while the manager has no billing client.
        if (manager.billingClient == null) {
            return;
        }
        // launch returns at once. The coroutine runs with the scope's own context, since
        // EmptyCoroutineContext adds nothing, and starts under the default policy.
        kotlinx.coroutines.BuildersKt.launch(manager.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveAdsListCoroutine(callback, list, null));
    }

    @Override
    public final void onMessage(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "string");
        BillingManager manager = this.billingManager;
        manager.handleMessage(str, this.callback);
    }
}
