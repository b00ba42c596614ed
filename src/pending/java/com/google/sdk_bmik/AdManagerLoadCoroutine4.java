package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import trackers.AdsTracker;

/**
 * Coroutine body that starts one load on the captured AdLoader. It never suspends, and each run
 * returns Unit once loadAd has been called.
 */
public final class AdManagerLoadCoroutine4 extends lambdas.SuspendLambdaBase implements functions.SuspendFunction2 {
	public final AdLoader $adLoader;

	public AdManagerLoadCoroutine4(final AdLoader loader, final continuations.Continuation2 continuation) {
		super(2, continuation);
		this.$adLoader = loader;
	}

	@Override
	public final continuations.Continuation2 create(Object obj, continuations.Continuation2 completion) {
		return new AdManagerLoadCoroutine4(this.$adLoader, completion);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((AdManagerLoadCoroutine4) this.create(
				(scopes.CoroutineScope) p1, (continuations.Continuation2) p2)).invokeSuspend(
						basics.UnitValue.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		intrinsics.CoroutineSingletons coroutine_suspended =
				intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		AdsTracker.throwOnFailure($result);

		// A fresh builder is made on every run and nothing is set on it, so each load sends a
		// default request.
		final AdManagerAdRequest.Builder build = new AdManagerAdRequest.Builder();

		final AdManagerAdRequest loadAd = build.build();
		this.$adLoader.loadAd(loadAd);
		return basics.UnitValue.INSTANCE;
	}
}
