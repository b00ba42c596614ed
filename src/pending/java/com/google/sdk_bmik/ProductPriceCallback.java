/*
 * Takes the result of a product details lookup and shows a price string through the price
 * callback, which is cast to SubcriptionV3Fragment. A success goes through handleDetails, and an
 * error shows an empty string. Nothing is shown when no price callback was given.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.SdkProductDetails;
import imagine.ai.art.photo.image.generator.Activity.SubcriptionV3Fragment;
import pricing.PurchaseCache;
import sdklisteners.PriceCallback;
import sdklisteners.ResultCallback;
import textutil.TextConcat;

public final class ProductPriceCallback implements ResultCallback {
    public final int percent;
    public final PriceCallback priceCallback;
    public final PurchaseCache priceFormatter;


    public ProductPriceCallback(int percent, PriceCallback priceCallback, PurchaseCache priceFormatter) {
        this.percent = percent;
        this.priceCallback = priceCallback;
        this.priceFormatter = priceFormatter;
    }

    public final void handleDetails(SdkProductDetails skuDetails) {
        // A null details result is treated as price 0.0.
        double priceValue = skuDetails != null ? skuDetails.getPriceValue() : 0.0d;
        // percent raises the base price: 20 with 4.99 gives 0.2 × 4.99 + 4.99 = 5.988. percent /
        // 100.0f is float math, so the factor can carry float rounding.
        double raisedPrice = this.percent / 100.0f * priceValue + priceValue;
        PriceCallback priceCallback = this.priceCallback;
        if (priceCallback != null) {
            String priceText;
            // Without a price text from the store, build one from the value and currency
            if (skuDetails == null || (priceText = skuDetails.getPriceText()) == null) {
                String formattedPrice = PurchaseCache.formatPrice(this.priceFormatter, priceValue);
                String currency;
                // A missing currency becomes empty, so the text is the formatted value followed by
                // a single space.
                if (skuDetails == null || (currency = skuDetails.getCurrency()) == null) {
                    currency = "";
                }
                priceText = TextConcat.concat(formattedPrice, " ", currency);
            }
            PurchaseCache.formatPrice(this.priceFormatter, raisedPrice);
            ((SubcriptionV3Fragment) priceCallback).showPrice(priceText);
        }
    }

    @Override
    public void onError(String error) {
        PriceCallback priceCallback = this.priceCallback;
        if (priceCallback != null) {
            ((SubcriptionV3Fragment) priceCallback).showPrice("");
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be an SdkProductDetails or null; any other type makes the cast throw
        // ClassCastException.
        handleDetails((SdkProductDetails) result);
    }
}
