/*
 * Runs as a two-argument suspend lambda that builds a default AdRequest and passes it to the
 * captured AdLoader, then returns Unit in one step without ever suspending.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AdLoadCoroutine3 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AdLoader loader;

   /**
    * The arity of 2 matches the (scope, continuation) pair that coroutine builders pass to a
    * Function2 lambda.
    */
   public AdLoadCoroutine3(AdLoader loader, Continuation completion) {
      super(2, completion);
      this.loader = loader;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AdLoadCoroutine3(loader, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call builds a fresh instance bound to the given continuation, reusing the captured
      // loader, and runs it at once with Unit as the resume value.
      return ((AdLoadCoroutine3) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown here, so no ad request is sent in that case.
      kotlin.ResultKt.throwOnFailure(result);
      loader.loadAd((new AdRequest.Builder()).build());
      return Unit.INSTANCE;
   }
}
