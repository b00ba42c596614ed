package com.google.sdk_bmik;

import java.util.List;

import continuation.Continuation2;
import coroutine.SuspendLambdaBase;
import function.SuspendFunction2;
import lang.UnitValue;
import scope.CoroutineScope;
import suspension.CoroutineSingletons;
import tracker.AdsTracker;

/**
 * Coroutine body that hands the captured list to the owner once. It never suspends.
 */
public final class SaveAdsListCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
   public final StringListCallback owner;
   public final List adsList;

   public SaveAdsListCoroutine(StringListCallback owner, List adsList, Continuation2 completion) {
      super(2, completion);
      this.owner = owner;
      this.adsList = adsList;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return new SaveAdsListCoroutine(owner, adsList, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each run gets a fresh instance from create, so the captured fields are never shared
      // between runs.
      return ((SaveAdsListCoroutine) this.create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the coroutine was resumed with a failure, that failure is rethrown before the owner is
      // called.
      AdsTracker.throwOnFailure(result);
      owner.onItems(adsList);
      return UnitValue.INSTANCE;
   }
}
