/*
 * A product lookup callback that turns the resolved product details and the stored purchase into
 * an in-app revenue event for TrackingEventLogger.trackAdjustRevenue. onSuccess hands its result
 * to trackPurchase, and errors are ignored.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.PurchaseData;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;
import com.meltato.android.sdk.billing.dto.SdkProductDetails;

import java.util.Date;
import java.util.HashMap;

import callbacks.ProductCallback;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PurchaseTrackingCallback implements ProductCallback {

    public final String productId;
    public final PurchaseInfo purchaseInfo;

    public PurchaseTrackingCallback(String str, PurchaseInfo purchaseInfo) {
        this.productId = str;
        this.purchaseInfo = purchaseInfo;
    }

    public final void trackPurchase(SdkProductDetails details) {
        String orderId;
        long j = 0;
        // A null details object yields a price of 0.0 and, further down, an empty currency.
        double priceLong = details != null ? details.getPriceLong() : 0.0d;
        DebugLog.logDebug("BillingHelper: trackingAdjustInAppPurchase rv:" + priceLong);
        if (!StringsKt.isBlank("")) {
            String str2 = this.productId;
            PurchaseInfo purchaseInfo = this.purchaseInfo;
            PurchaseData purchaseData;
            // The order id falls back to "" when the purchase info, its purchase data or the id
            // itself is null.
            if (purchaseInfo == null || (purchaseData = purchaseInfo.getPurchaseData()) == null || (orderId = purchaseData.getOrderId()) == null) {
                orderId = "";
            }
            PurchaseInfo purchaseInfo2 = this.purchaseInfo;
            if (!(purchaseInfo2 == null || (purchaseData = purchaseInfo2.getPurchaseData()) == null)) {
                Date purchaseTime = purchaseData.getPurchaseTime();
                if (purchaseTime != null) {
                    // Purchase time is sent as milliseconds since the epoch, or as "0" when it is
                    // unknown.
                    j = purchaseTime.getTime();
                }
            }
            String valueOf = String.valueOf(j);
            String currency = details != null ? details.getCurrency() : null;
            if (currency == null) {
                currency = "";
            }
            Intrinsics.checkNotNullParameter(str2, "product_id");
            Intrinsics.checkNotNullParameter(valueOf, "purchase_time");
            if (!StringsKt.isBlank("")) {
                try {
                    // Four parameters go with the revenue event, keyed product_id, order_id,
                    // purchase_timestampt and product_type; product_type is fixed to "inapp".
                    HashMap hashMap = new HashMap();
                    hashMap.put("product_id", str2);
                    hashMap.put("order_id", orderId);
                    hashMap.put("purchase_timestampt", valueOf);
                    hashMap.put("product_type", "inapp");
                    TrackingEventLogger.trackAdjustRevenue("", priceLong, currency, hashMap);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
        }
    }

    @Override
    public final void onError(String str) {
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast to SdkProductDetails; a null result passes through and is handled in
        // trackPurchase.
        trackPurchase((SdkProductDetails) obj);
    }
}
