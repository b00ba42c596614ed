package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsDetails;

import continuation.Continuation2;
import coroutine.SuspendLambdaBase;
import function.SuspendFunction2;
import lang.Pair;
import lang.UnitValue;
import scope.CoroutineScope;
import suspension.CoroutineSingletons;
import tracker.AdsTracker;

/**
 * Returns open-ads details, cached in repository.bannerFloorTime as a (read time in ms, details)
 * pair.
 */
public final class OpenAdsCacheCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
   public final AdData repository;

   public OpenAdsCacheCoroutine(AdData repository, Continuation2 completion) {
      super(2, completion);
      this.repository = repository;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return new OpenAdsCacheCoroutine(repository, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((OpenAdsCacheCoroutine) this.create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      AdsTracker.throwOnFailure(result);
      long now = System.currentTimeMillis();
      OpenAdsDetails details;
      // Cached details are reused for up to 50 seconds before reading the database again.
      if (now - ((Number) repository.bannerFloorTime.first).longValue() < 50000L && repository.bannerFloorTime.second != null) {
         AdsLogger.logDebug("cache_cache getOpenAdsDto:use cache");
         details = (OpenAdsDetails) repository.bannerFloorTime.second;
      } else {
         AdData data = repository;
         // The time is stored with the value, so each database read restarts the 50-second window.
         data.bannerFloorTime = new Pair(Long.valueOf(now), ((AdsDao) data.commonFileDao).getOpenAdsDetails());
         details = (OpenAdsDetails) repository.bannerFloorTime.second;
      }

      return details;
   }
}
