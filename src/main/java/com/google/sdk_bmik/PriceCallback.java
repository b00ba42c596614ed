/*
 * Turns a product-details lookup into a price string for the callback. onSuccess hands the details
 * to handleProductDetails, which prefers the store's price text and otherwise uses the formatted
 * numeric price followed by the currency. onError reports an empty string. Both paths cast the
 * listener to Activity.PriceLoadCallback, so it must be of that type.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager;
import callbacks.ProductCallback;
import com.meltato.android.sdk.billing.dto.SdkProductDetails;

public final class PriceCallback implements ProductCallback {
    public final int markupPercent;
    public final callbacks.PriceCallback listener;
    public final BillingManager priceFormatter;

    public PriceCallback(int i, callbacks.PriceCallback priceCallback, BillingManager billingManager) {
        this.markupPercent = i;
        this.listener = priceCallback;
        this.priceFormatter = billingManager;
    }

    public final void handleProductDetails(SdkProductDetails sdkProductDetails) {
        // Missing details count as a price of 0.
        double priceValue = sdkProductDetails != null ? sdkProductDetails.getPriceValue() : 0.0d;
        // Adds markupPercent percent to the price: 20 and 10.0 give 0.2 × 10.0 + 10.0 = 12.0; the
        // division is done in float.
        double d = this.markupPercent / 100.0F * priceValue + priceValue;
        callbacks.PriceCallback callback = this.listener;
        if (callback != null) {
            String originalPrice;
            String priceText = sdkProductDetails != null ? sdkProductDetails.getPriceText() : null;
            if (priceText != null) {
                originalPrice = priceText;
            } else {
                originalPrice = this.priceFormatter.formatNumber(priceValue);
                String currency = sdkProductDetails != null ? sdkProductDetails.getCurrency() : null;
                // A missing currency leaves a trailing space after the number, e.g. "<formatted>
                // ".
                String concat3Plain = originalPrice + " " + (currency != null ? currency : "");
                originalPrice = concat3Plain;
            }
            this.priceFormatter.formatNumber(d);
            ((imagine.ai.art.photo.image.generator.Activity.PriceLoadCallback) callback).onPriceLoaded(originalPrice);
        }
    }

    @Override
    public final void onError(String str) {
        callbacks.PriceCallback callback = this.listener;
        if (callback != null) {
            ((imagine.ai.art.photo.image.generator.Activity.PriceLoadCallback) callback).onPriceLoaded("");
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        handleProductDetails((SdkProductDetails) obj);
    }
}
