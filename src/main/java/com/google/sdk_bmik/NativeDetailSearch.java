/*
 * Coroutine body that finds the native ad configuration entry in a BannerAdsDto. It runs without
 * suspending and scans getAdsDetails in list order. It returns the first enabled entry whose
 * adsType is either the native or the native-banner value, or null if the DTO, its list or a match
 * is absent.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsDetail;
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

public final class NativeDetailSearch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerAdsDto bannerAdsDto;

    public NativeDetailSearch(BannerAdsDto bannerAdsDto, Continuation completion) {
        super(2, completion);
        this.bannerAdsDto = bannerAdsDto;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is dropped, and the fresh instance carries only the DTO.
        return new NativeDetailSearch(this.bannerAdsDto, completion);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((NativeDetailSearch) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
                Iterator<AdsDetail> it = adsDetails.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    AdsDetail next = it.next();
                    AdsDetail candidate = next;
                    // No network is compared here, so the first enabled native entry of any
                    // network wins. Example: [banner, enabled], [native, disabled], [native
                    // banner, enabled] yields the third entry.
                    if ((Intrinsics.areEqual(candidate.getAdsType(), AdsType.NATIVE_AD.getValue()) || Intrinsics.areEqual(candidate.getAdsType(), AdsType.NATIVE_BANNER_AD.getValue())) && candidate.getEnableAds()) {
                        adsDetail = next;
                        break;
                    }
                }
                return (AdsDetail) adsDetail;
            }
        }
        // Reached only when the DTO or its list is null, and returns null.
        return adsDetail;
    }
}
