/*
 * Coroutine body that issues one load on the given AdLoader with a new, empty AdRequest. create
 * copies the loader into a fresh instance for each launch, and invoke runs that instance straight
 * to completion.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LoadAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final AdLoader loader;

   public LoadAdCoroutine(AdLoader adLoader, Continuation continuation) {
      super(2, continuation);
      this.loader = adLoader;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      Continuation created = new LoadAdCoroutine(loader, continuation);
      return created;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((LoadAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed value is a failure. The body never suspends, so the
      // COROUTINE_SUSPENDED marker is never returned.
      kotlin.ResultKt.throwOnFailure(obj);
      loader.loadAd(new AdRequest.Builder().build());
      return Unit.INSTANCE;
   }
}
