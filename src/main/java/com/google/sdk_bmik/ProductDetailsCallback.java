/*
 * Turns a list result or error message into calls on an optional ProductCallback, passing on only
 * the first product.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.SdkProductDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductDetailsCallback implements StringListCallback {
    public final callbacks.ProductCallback callback;

    public ProductDetailsCallback(callbacks.ProductCallback productResultCallback) {
        this.callback = productResultCallback;
    }

    @Override
    public final void onItems(List list) {
        callbacks.ProductCallback productResultCallback = this.callback;
        if (productResultCallback != null) {
            // A null or empty list gives onSuccess(null); items after the first are dropped.
            productResultCallback.onSuccess(list != null ? (SdkProductDetails) kotlin.collections.CollectionsKt.firstOrNull(list) : null);
        }
    }

    @Override
    public final void onMessage(String str) {
        // The error text must be non-null; a null makes this throw before the callback is reached.
        Intrinsics.checkNotNullParameter(str, "error");
        callbacks.ProductCallback productResultCallback = this.callback;
        if (productResultCallback != null) {
            productResultCallback.onError(str);
        }
    }
}
