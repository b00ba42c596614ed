package com.google.sdk_bmik;

import android.app.Activity;

import billing.BillingManager;
import billing.PurchaseCache;
import callbacks.PurchaseCallback;
import checks.ParamChecks;

/**
 * Retry callback that starts the purchase once billing is ready. A retry step reports the failure
 * instead.
 */
public final class PurchaseRequest implements RetryCallback {
   public final PurchaseCache billingHolder;
   public final Activity activity;
   public final String productId;
   public final PurchaseCallback listener;

   public PurchaseRequest(PurchaseCache billingHolder, Activity activity, String productId, PurchaseCallback listener) {
      this.billingHolder = billingHolder;
      this.activity = activity;
      this.productId = productId;
      this.listener = listener;
   }

   @Override
   public void onDone() {
      // Without a billing manager nothing is launched, and the listener is not called.
      BillingManager billingManager = this.billingHolder.billingManager;
      if (billingManager != null) {
         Activity currentActivity = this.activity;
         String id = this.productId;
         PurchaseCallback callback = this.listener;
         ParamChecks.checkNotNullParameter(currentActivity, "activity");
         ParamChecks.checkNotNullParameter(id, "productId");
         // "inapp" is the Play Billing type for one-time products.
         billingManager.launchPurchase(currentActivity, id, "inapp", callback);
      }

   }

   @Override
   public void onStep(int code) {
      PurchaseCallback callback = this.listener;
      if (callback != null) {
         // The listener may be null. The code is passed on unchanged.
         callback.onBillingFail(this.productId, code);
      }

   }
}
