/*
 * A coroutine body that searches a banner config's ad details for the first enabled native entry
 * of a given network. It returns that AdsDetail, or null when the config, its detail list or a
 * match is absent. It never suspends, so the result comes back on the first resume.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.BannerAdsDto;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class FindMatchingAdsDetailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerAdsDto bannerAds;
    public final AdsName adsName;

    public FindMatchingAdsDetailCoroutine(BannerAdsDto bannerAdsDto, AdsName adsName, Continuation continuation) {
        super(2, continuation);
        bannerAds = bannerAdsDto;

        this.adsName = adsName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FindMatchingAdsDetailCoroutine(bannerAds, adsName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FindMatchingAdsDetailCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Stays null unless the loop finds a match, and null is what the caller receives for no
        // result.
        Object matchingAd = null;
        if (bannerAds != null) {
            List<AdsDetail> adsDetails = bannerAds.getAdsDetails();
            if (adsDetails != null) {
                AdsName adsName2 = adsName;
                for (Object next : adsDetails) {
                    // An entry matches only if its type is NATIVE_AD or NATIVE_BANNER_AD, it is
                    // enabled, and its network equals adsName's value. For example, an enabled
                    // NATIVE_BANNER_AD entry for another network is skipped, and so is a disabled
                    // native entry for the right network.
                    if ((Intrinsics.areEqual(
                                    ((AdsDetail) next).getAdsType(),
                                    AdsType.NATIVE_AD.getValue()) || Intrinsics.areEqual(
                                    ((AdsDetail) next).getAdsType(),
                                    AdsType.NATIVE_BANNER_AD.getValue()
                            )) &&
                            ((AdsDetail) next).getEnableAds() &&
                            Intrinsics.areEqual(adsName2.getValue(), ((AdsDetail) next).getAdsNetwork())
                    ) {
                        matchingAd = next;
                        // Only the first match in list order is kept; entries after it are never
                        // examined.
                        break;
                    }
                }
            }
        }
        return (AdsDetail) matchingAd;
    }
}
