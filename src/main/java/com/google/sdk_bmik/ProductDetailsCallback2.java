/*
 * Turns a list result into a single-product ProductCallback: onItems reports only the first
 * element as the product, and onMessage forwards an error string. Both methods do nothing when
 * there is no callback.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.SdkProductDetails;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import callbacks.ProductCallback;

import java.util.List;

public final class ProductDetailsCallback2 implements StringListCallback {
    public final ProductCallback callback;

    public ProductDetailsCallback2(ProductCallback productDetailsListener) {
        this.callback = productDetailsListener;
    }

    @Override
    public final void onItems(List list) {
        ProductCallback productDetailsListener = this.callback;
        if (productDetailsListener != null) {
            // A null or empty list yields onSuccess(null), and any items past the first are
            // dropped; the first element must be SdkProductDetails or the cast throws.
            productDetailsListener.onSuccess(list != null ? (SdkProductDetails) CollectionsKt.firstOrNull(list) : null);
        }
    }

    @Override
    public final void onMessage(String str) {
        // A null message throws here, before the callback is reached.
        Intrinsics.checkNotNullParameter(str, "error");
        ProductCallback productDetailsListener = this.callback;
        if (productDetailsListener != null) {
            productDetailsListener.onError(str);
        }
    }
}
