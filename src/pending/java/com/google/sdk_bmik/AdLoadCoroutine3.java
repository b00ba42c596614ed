package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import continuation.Continuation2;
import coroutine.SuspendLambdaBase;
import function.SuspendFunction2;
import lang.UnitValue;
import scope.CoroutineScope;
import suspension.CoroutineSingletons;
import tracker.AdsTracker;

/**
 * Coroutine that issues one load on the given AdLoader. Results arrive through the loader's own
 * listeners, not through this coroutine's return value.
 */
public final class AdLoadCoroutine3 extends SuspendLambdaBase implements SuspendFunction2 {
   public final AdLoader loader;

   public AdLoadCoroutine3(AdLoader loader, Continuation2 completion) {
      super(2, completion);
      this.loader = loader;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return new AdLoadCoroutine3(loader, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AdLoadCoroutine3) this.create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      AdsTracker.throwOnFailure(result);
      // Each run builds a new default request with no extras.
      loader.loadAd((new AdRequest.Builder()).build());
      return UnitValue.INSTANCE;
   }
}
