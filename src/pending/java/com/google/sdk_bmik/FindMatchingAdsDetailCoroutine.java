package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.BannerAdsDto;
import checks.CheckUtils;
import scope.CoroutineScope;
import helpers.AdsLogger;
import continuation.Continuation2;
import intrinsics.CoroutineSingletons;
import suspension.SuspendLambdaBase;
import basic.UnitValue;
import functions.SuspendFunction2;

import java.util.List;

/**
 * Returns the first AdsDetail that is native or native-banner, is enabled, and whose adsNetwork
 * equals adsName's value. Gives null when bannerAds is null, its list is null, or nothing matches.
 */
public final class FindMatchingAdsDetailCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final BannerAdsDto bannerAds;
    public final AdsName adsName;

    public FindMatchingAdsDetailCoroutine(BannerAdsDto bannerAdsDto, AdsName adsName, Continuation2 continuation) {
        bannerAds = bannerAdsDto;

        this.adsName = adsName;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new FindMatchingAdsDetailCoroutine(bannerAds, adsName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FindMatchingAdsDetailCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsLogger.throwOnFailure(obj);
        Object matchingAd = null;
        if (bannerAds != null) {
            List<AdsDetail> adsDetails = bannerAds.getAdsDetails();
            if (adsDetails != null) {
                // adsName is not checked for null. It is only dereferenced once a detail passes
                // the type and enabled tests, because && short-circuits.
                AdsName adsName2 = adsName;
                for (Object next : adsDetails) {
                    if ((CheckUtils.areEqual(
                                    ((AdsDetail) next).getAdsType(),
                                    AdsType.NATIVE_AD.getValue()) || CheckUtils.areEqual(
                                    ((AdsDetail) next).getAdsType(),
                                    AdsType.NATIVE_BANNER_AD.getValue()
                            )) &&
                            ((AdsDetail) next).getEnableAds() &&
                            CheckUtils.areEqual(adsName2.getValue(), ((AdsDetail) next).getAdsNetwork())
                    ) {
                        // List order sets priority, and any later matches are ignored.
                        matchingAd = next;
                        break;
                    }
                }
            }
        }
        return (AdsDetail) matchingAd;
    }
}
