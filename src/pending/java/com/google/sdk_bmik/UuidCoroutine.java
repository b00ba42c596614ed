package com.google.sdk_bmik;

import java.util.UUID;

import checks.ParamChecks;
import continuation.Continuation2;
import coroutine.SuspendLambdaBase;
import function.SuspendFunction2;
import lang.ResultUtils;
import lang.UnitValue;
import scope.CoroutineScope;
import suspension.CoroutineSingletons;
import tracker.AdsTracker;

/**
 * Builds and discards a random UUID. Only success or the caught failure ends up in the result.
 */
public final class UuidCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
   public UuidCoroutine(Continuation2 completion) {
      super(2, completion);
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return new UuidCoroutine(completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation2 continuation = (Continuation2) completion;
      // Builds the instance directly instead of through create, with the same effect.
      return new UuidCoroutine(continuation).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      AdsTracker.throwOnFailure(result);
      Object outcome;
      try {
         CoreController2 controller = CoreController2.INSTANCE;
         ParamChecks.checkNotNullExpressionValue(UUID.randomUUID().toString(), "randomUUID().toString()");
         outcome = UnitValue.INSTANCE;
      } catch (Throwable e) {
         // Any Throwable is caught. The value returned by logException becomes the failure
         // outcome.
         outcome = AdsTracker.logException(e);
      }

      return new ResultUtils(outcome);
   }
}
