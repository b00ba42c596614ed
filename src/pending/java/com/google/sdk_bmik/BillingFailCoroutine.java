package com.google.sdk_bmik;

import app.billing.AdsConfig;
import callbacks.BillingCallback;
import continuations.ContinuationRef;
import functions.BinaryFunction;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendBlock;
import lang.UnitValue;
import scopes.CoroutineScope;
import tracking.AdsTracker;

/**
 * Reports billing failure code 101 to the callback registered for productId, then unregisters it
 * so it hears at most one failure.
 */
public final class BillingFailCoroutine extends SuspendBlock implements BinaryFunction {
  public final AdsConfig billingManager;

  public final String productId;

  public BillingFailCoroutine(AdsConfig adsConfig, String str, ContinuationRef continuation) {
    super(2, continuation);
    this.billingManager = adsConfig;
    this.productId = str;
  }

  @Override
  public final ContinuationRef create(Object obj, ContinuationRef completion) {
    return new BillingFailCoroutine(this.billingManager, this.productId, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((BillingFailCoroutine) create((CoroutineScope) obj, (ContinuationRef) obj2)).invokeSuspend(UnitValue.VALUE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    AdsTracker.throwOnFailure(obj);
    AdsConfig adsConfig = this.billingManager;
    String str = this.productId;
    try {
      BillingCallback billingCallback = (BillingCallback) adsConfig.callbacks.get(str);
      if (billingCallback != null) {
        // The removal still runs when no callback is registered.
        billingCallback.onBillingFail(str, 101);
      }
      adsConfig.callbacks.remove(str);
    } catch (Throwable th) {
      AdsTracker.logFailure(th);
    }
    return UnitValue.VALUE;
  }
}
