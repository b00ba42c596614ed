/*
 * Coroutine body that reads the stored open-ad configuration through the holder's DAO and returns
 * the first item whose screen name equals the captured screenName. It returns null when no
 * configuration row exists, its item list is null, no item matches, or any exception occurs,
 * because the catch swallows every error. The DAO read is blocking and runs on whichever
 * dispatcher launches this body.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsDetails;
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;

public final class FindOpenAdsItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final AdData holder;
	public final String screenName;

	public FindOpenAdsItemCoroutine(AdData holder, String screenName, Continuation continuation) {
		super(2, continuation);
		this.holder = holder;
		this.screenName = screenName;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new FindOpenAdsItemCoroutine(holder, screenName, continuation);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((FindOpenAdsItemCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);

		try {
			// commonFileDao is cast to AdsDao; any other DAO type throws ClassCastException, which
			// the catch below turns into a null result.
			OpenAdsDetails ads = ((AdsDao) this.holder.commonFileDao).getOpenAdsDetails();
			Iterable itemAds;
			if (ads != null) {
				itemAds = ads.getItemAds();
			} else {
				itemAds = null;
			}

			if (itemAds != null) {
				Iterator iterator = itemAds.iterator();

				while (true) {
					if (iterator.hasNext()) {
						Object element = iterator.next();
						// Intrinsics.areEqual is null-safe, so a null screenName matches an item
						// whose screen name is also null.
						if (!Intrinsics.areEqual(((OpenAdsItemDetails) element).getScreenName(), this.screenName)) {
							continue;
						}

						return (OpenAdsItemDetails) element;
					}

					return null;
				}
			}
		} catch (Exception e) {
		}

		return null;
	}
}
