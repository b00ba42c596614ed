/*
 * Reports a Play Store subscription purchase to Adjust once the product details arrive. onSuccess
 * builds the subscription from the product's price and currency, plus the order id, signature and
 * purchase token taken from the stored purchase info. It then sets the purchase time and sends the
 * subscription; onError does nothing. Each missing value falls back to a default: 0 for price and
 * time, and an empty string for text.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustPlayStoreSubscription;
import com.meltato.android.sdk.billing.dto.PurchaseData;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;
import com.meltato.android.sdk.billing.dto.SdkProductDetails;
import callbacks.ProductCallback;

import java.util.Date;

public final class PlayStoreSubscriptionCallback implements ProductCallback {

    public final String productId;
    public final PurchaseInfo purchaseInfo;

    public PlayStoreSubscriptionCallback(String productId, PurchaseInfo purchaseInfo) {
        this.productId = productId;
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public final void onError(String message) {
    }

    @Override
    public final void onSuccess(Object sdkProductDetails) {
        SdkProductDetails it = (SdkProductDetails) sdkProductDetails;
        // A null details object gives price 0 and an empty currency, and the subscription is still
        // tracked.
        long price = it != null ? it.getPriceLong() : 0L;
        String currency = it != null ? it.getCurrency() : null;
        String currencyOrEmpty = currency == null ? "" : currency;
        String currencyValue = currencyOrEmpty;
        String empty = "";
        // The order id stays empty when the purchase info, its purchase data or the order id is
        // null.
        String id = empty;
        if (this.purchaseInfo != null) {
            PurchaseData purchaseData = this.purchaseInfo.getPurchaseData();
            if (purchaseData != null) {
                String orderId = purchaseData.getOrderId();
                if (orderId != null) {
                    id = orderId;
                }
            }
        }
        String emptySignature = empty;
        String signature = emptySignature;
        PurchaseInfo purchaseInfo = this.purchaseInfo;
        if (purchaseInfo != null) {
            String signature2 = purchaseInfo.getSignature();
            if (signature2 != null) {
                signature = signature2;
            }
        }
        String emptyToken = emptySignature;
        // The token falls back the same way, through purchase info and then purchase data.
        String purchaseToken = emptyToken;
        PurchaseInfo purchaseInfo2 = this.purchaseInfo;
        if (purchaseInfo2 != null) {
            PurchaseData purchaseData2 = purchaseInfo2.getPurchaseData();
            if (purchaseData2 != null) {
                String purchaseToken2 = purchaseData2.getPurchaseToken();
                if (purchaseToken2 != null) {
                    purchaseToken = purchaseToken2;
                }
            }
        }
        long priceValue = price;
        String subscriptionCurrency = currencyValue;
        String subscriptionProductId = this.productId;
        long priceAmount = priceValue;
        // The price is passed as the long value from getPriceLong, with no conversion.
        AdjustPlayStoreSubscription subscription = new AdjustPlayStoreSubscription(priceAmount, subscriptionCurrency, subscriptionProductId, id, signature, purchaseToken);
        PurchaseInfo purchaseInfo3 = this.purchaseInfo;
        long purchaseTime = 0;
        if (purchaseInfo3 != null) {
            PurchaseData purchaseData3 = purchaseInfo3.getPurchaseData();
            if (purchaseData3 != null) {
                Date date = purchaseData3.getPurchaseTime();
                if (date != null) {
                    // Epoch milliseconds from the Date, or 0 when no purchase time is available.
                    purchaseTime = date.getTime();
                }
            }
        }
        subscription.setPurchaseTime(purchaseTime);
        Adjust.trackPlayStoreSubscription(subscription);
    }
}
