/*
 * Coroutine body that builds a default Ad Manager request with no targeting or extras and passes
 * it to the captured AdLoader, so the result reaches whatever listeners that loader was built
 * with. create copies the loader into a fresh instance for each launch, and invoke chains create
 * and invokeSuspend, so the body runs once, never suspends and returns Unit.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;


public final class AdManagerLoadCoroutine4 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final AdLoader $adLoader;

	public AdManagerLoadCoroutine4(final AdLoader loader, final kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.$adLoader = loader;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
		return new AdManagerLoadCoroutine4(this.$adLoader, completion);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((AdManagerLoadCoroutine4) this.create(
				(kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(
						kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended =
				kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows at once if the coroutine was resumed with a failure, so no request is built or
		// sent in that case.
		kotlin.ResultKt.throwOnFailure($result);

		final AdManagerAdRequest.Builder build = new AdManagerAdRequest.Builder();

		final AdManagerAdRequest loadAd = build.build();
		this.$adLoader.loadAd(loadAd);
		return kotlin.Unit.INSTANCE;
	}
}
