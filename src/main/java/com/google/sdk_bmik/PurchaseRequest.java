/*
 * Retry callback tied to one product. onDone launches an "inapp" purchase of the stored product
 * through the billing manager's client. onStep passes the given code to the purchase callback as a
 * billing failure for that product.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import app.billing.AdsConfig;
import app.billing.BillingManager;
import listeners.PurchaseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseRequest implements RetryCallback {
   public final BillingManager billingHolder;
   public final Activity activity;
   public final String productId;
   public final PurchaseCallback listener;

   public PurchaseRequest(BillingManager billingHolder, Activity activity, String productId, PurchaseCallback listener) {
      this.billingHolder = billingHolder;
      this.activity = activity;
      this.productId = productId;
      this.listener = listener;
   }

   @Override
   public void onDone() {
      AdsConfig billingManager = this.billingHolder.billingClient;
      // If the billing client has not been set, onDone does nothing, and the listener is not told.
      if (billingManager != null) {
         Activity currentActivity = this.activity;
         String id = this.productId;
         PurchaseCallback callback = this.listener;
         // The activity and product id are checked for null only when a client exists; a null
         // fails here before the purchase is launched.
         Intrinsics.checkNotNullParameter(currentActivity, "activity");
         Intrinsics.checkNotNullParameter(id, "productId");
         billingManager.launchPurchase(currentActivity, id, "inapp", callback);
      }

   }

   @Override
   public void onStep(int code) {
      // With a null listener, the failure code is dropped.
      PurchaseCallback callback = this.listener;
      if (callback != null) {
         callback.onBillingFail(this.productId, code);
      }

   }
}
