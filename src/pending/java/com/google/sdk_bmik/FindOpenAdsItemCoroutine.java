package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsDetails;
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;

import checks.ParamChecks;
import trackers.AdsTracker;

import java.util.Iterator;

/**
 * Finds the open-ads item for one screen name. It returns the first match, or null when there is
 * no row, no item list, no match, or any exception.
 */
public final class FindOpenAdsItemCoroutine extends lambdas.SuspendLambdaBase implements functions.SuspendFunction2 {
	public final AdsDataRepository holder;
	public final String screenName;

	public FindOpenAdsItemCoroutine(AdsDataRepository holder, String screenName, continuations.Continuation2 continuation) {
		super(2, continuation);
		this.holder = holder;
		this.screenName = screenName;
	}

	@Override
	public final continuations.Continuation2 create(Object obj, continuations.Continuation2 continuation) {
		return new FindOpenAdsItemCoroutine(holder, screenName, continuation);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((FindOpenAdsItemCoroutine) this.create((scopes.CoroutineScope) p1, (continuations.Continuation2) p2)).invokeSuspend(basics.UnitValue.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		intrinsics.CoroutineSingletons coroutine_SUSPENDED = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		AdsTracker.throwOnFailure(result);

		try {
			// The DAO is cast to AdsDao. Any other type throws ClassCastException, which the catch
			// below turns into null.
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
						// Items are checked in list order, so when several share a screen name the
						// earliest one wins.
						if (!ParamChecks.areEqual(((OpenAdsItemDetails) element).getScreenName(), this.screenName)) {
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
