/*
 * Coroutine body that reports a billing failure for one product. It looks up the purchase callback
 * registered under the product id in the AdsConfig's purchaseCallbacks map, calls onBillingFail
 * with code 101 if there is one, and then removes the entry. A throwable raised in these steps is
 * caught, and the coroutine still returns Unit.
 */
package com.google.sdk_bmik;

import listeners.PurchaseCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.billing.AdsConfig;

public final class BillingFailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final AdsConfig billingManager;

  public final String productId;

  /**
   * The create method copies both fields into a fresh instance, so every run works on the same
   * AdsConfig and product id.
   */
  public BillingFailCoroutine(AdsConfig adsConfig, String str, Continuation continuation) {
    super(2, continuation);
    this.billingManager = adsConfig;
    this.productId = str;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new BillingFailCoroutine(this.billingManager, this.productId, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((BillingFailCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    AdsConfig adsConfig = this.billingManager;
    String str = this.productId;
    try {
      PurchaseCallback billingCallback = (PurchaseCallback) adsConfig.purchaseCallbacks.get(str);
      if (billingCallback != null) {
        billingCallback.onBillingFail(str, 101);
      }
      // Removal comes after the callback, so a later lookup for this product finds nothing. If
      // onBillingFail throws, the entry stays in place.
      adsConfig.purchaseCallbacks.remove(str);
    } catch (Throwable th) {
      // The failure value is built but not returned or rethrown, so the error ends here.
      ResultKt.createFailure(th);
    }
    return Unit.INSTANCE;
  }
}
