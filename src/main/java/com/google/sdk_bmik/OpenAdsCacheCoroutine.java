/*
 * Suspend lambda that returns the open-ads details. It reads them from the DAO only when the
 * repository's cached copy is missing or stale. The cache is a (read time, value) pair in the
 * repository's bannerFloorTime field, which this code both reads and replaces. It never suspends
 * and returns the details in one step.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;

import com.meltato.android.sdk.model.dto.OpenAdsDetails;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.sdk_bmik.TrackingEventLogger;

public final class OpenAdsCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the shared cache pair and the DAO; the cache lives here so it is kept across separate
    * runs of this lambda.
    */
   public final AdData repository;

   public OpenAdsCacheCoroutine(AdData repository, Continuation completion) {
      super(2, completion);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new OpenAdsCacheCoroutine(repository, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((OpenAdsCacheCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      long now = System.currentTimeMillis();
      OpenAdsDetails details;
      // Cached details are reused for up to 50 seconds before reading the database again.
      if (now - ((Number) repository.bannerFloorTime.getFirst()).longValue() < 50000L && repository.bannerFloorTime.getSecond() != null) {
         DebugLog.logDebug("cache_cache getOpenAdsDto:use cache");
         details = (OpenAdsDetails) repository.bannerFloorTime.getSecond();
      } else {
         AdData data = repository;
         // A stale or empty cache is replaced with the current time and a fresh DAO read. If that
         // read is null, the pair holds null, and the next call reads the database again. Example:
         // data cached at 10,000 ms and requested at 70,000 ms is 60,000 ms old, which is not
         // under 50,000, so it is reloaded.
         data.bannerFloorTime = new Pair(Long.valueOf(now), ((AdsDao) data.commonFileDao).getOpenAdsDetails());
         details = (OpenAdsDetails) repository.bannerFloorTime.getSecond();
      }

      // The returned value is always the one now held in the pair, whichever branch ran.
      return details;
   }
}
