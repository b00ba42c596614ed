/*
 * Suspend lambda that generates a random UUID string inside a try block and returns Unit. Any
 * throwable is instead returned wrapped as a Kotlin failure value. It completes in one step
 * without suspending.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.sdk_bmik.TrackingEventLogger;

public final class UuidCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public UuidCoroutine(Continuation completion) {
      super(2, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UuidCoroutine(completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation continuation = (Continuation) completion;
      // Unlike the sibling lambdas, invoke builds the new instance directly instead of through
      // create, and the result is the same fresh instance bound to the continuation.
      return new UuidCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Object outcome;
      try {
         CoreController2 controller = CoreController2.INSTANCE;
         // The string's non-null check throws a NullPointerException if it fails, which the catch
         // below turns into a result.
         Intrinsics.checkNotNullExpressionValue(UUID.randomUUID().toString(), "randomUUID().toString()");
         outcome = Unit.INSTANCE;
      } catch (Throwable e) {
         // The throwable is returned as the lambda's result instead of being thrown, so the caller
         // receives a failure value.
         outcome = ResultKt.createFailure(e);
      }

      return outcome;
   }
}
