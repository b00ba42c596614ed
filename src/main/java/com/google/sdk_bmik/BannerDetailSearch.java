/*
 * Coroutine body that picks the banner configuration entry for one ad network from a BannerAdsDto.
 * invokeSuspend never suspends. It walks getAdsDetails in list order and returns the first entry
 * that is a banner, enabled, and whose adsNetwork equals adsName's value. It returns null when the
 * DTO, its list or a match is missing.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.BannerAdsDto;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BannerDetailSearch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsName adsName;
    public final BannerAdsDto bannerAdsDto;

    public BannerDetailSearch(BannerAdsDto bannerAdsDto, AdsName adsName, Continuation completion) {
        super(2, completion);
        this.bannerAdsDto = bannerAdsDto;
        this.adsName = adsName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is not kept. Each run gets a fresh instance bound to the same DTO and
        // network.
        return new BannerDetailSearch(this.bannerAdsDto, this.adsName, completion);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((BannerDetailSearch) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        AdsDetail adsDetail = null;
        BannerAdsDto bannerAdsDto = this.bannerAdsDto;
        if (bannerAdsDto != null) {
            List<AdsDetail> adsDetails = bannerAdsDto.getAdsDetails();
            if (adsDetails != null) {
                AdsName adsName = this.adsName;
                Iterator<AdsDetail> it = adsDetails.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    AdsDetail next = it.next();
                    AdsDetail candidate = next;
                    // The conditions short-circuit left to right, so adsName is dereferenced only
                    // once an enabled banner entry is reached. Example: with entries [native,
                    // enabled], [banner, disabled], [banner, enabled, other network], [banner,
                    // enabled, matching network], the fourth is returned.
                    if (Intrinsics.areEqual(candidate.getAdsType(), AdsType.BANNER_AD.getValue()) && candidate.getEnableAds() && Intrinsics.areEqual(adsName.getValue(), candidate.getAdsNetwork())) {
                        adsDetail = next;
                        break;
                    }
                }
                return (AdsDetail) adsDetail;
            }
        }
        return adsDetail;
    }
}
