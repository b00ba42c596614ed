package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import common.CommonUtils;
import continuations.Continuation2;
import coroutines.CoroutineScope;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambdaBase;
import runtime.UnitValue;

public final class LoadAdCoroutine extends SuspendLambdaBase implements SuspendFunction2 {

   public final AdLoader loader;

   public LoadAdCoroutine(AdLoader adLoader, Continuation2 continuation) {
      super(2, continuation);
      this.loader = adLoader;
   }

   @Override
   public final Continuation2 create(Object obj, Continuation2 continuation) {
      Continuation2 created = new LoadAdCoroutine(loader, continuation);
      return created;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((LoadAdCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.value);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CommonUtils.throwOnFailure(obj);
      loader.loadAd(new AdRequest.Builder().build());
      return UnitValue.value;
   }
}
