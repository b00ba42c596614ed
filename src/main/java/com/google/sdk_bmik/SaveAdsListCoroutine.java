/*
 * Suspend lambda that passes the captured ads list to the owner's onItems and returns Unit. It
 * never suspends, so the call finishes in one step on whatever dispatcher runs it.
 */
package com.google.sdk_bmik;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveAdsListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final StringListCallback owner;
   /**
    * The list is passed through exactly as given and is not copied or checked here.
    */
   public final List adsList;

   public SaveAdsListCoroutine(StringListCallback owner, List adsList, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.adsList = adsList;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SaveAdsListCoroutine(owner, adsList, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invocation creates a new instance bound to the given continuation and runs it at once
      // with Unit as the resume value.
      return ((SaveAdsListCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown before the owner is called.
      kotlin.ResultKt.throwOnFailure(result);
      owner.onItems(adsList);
      return Unit.INSTANCE;
   }
}
