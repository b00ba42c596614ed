/*
 * Coroutine body that searches a BannerAdsDto's detail list for an entry of a native format on a
 * given network. The loop stops at the first match, so later matching entries are ignored. create
 * copies the DTO and network name into a fresh instance, and invoke runs it straight away,
 * returning the found AdsDetail or null.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.BannerAdsDto;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.sdk_bmik.TrackingEventLogger;

public final class FindAdDetailJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsName $adsName;
    public final BannerAdsDto $bannerAds;

    public FindAdDetailJob(BannerAdsDto bannerAds, AdsName adsName, Continuation continuation) {
        super(2, continuation);
        this.$bannerAds = bannerAds;
        this.$adsName = adsName;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        BannerAdsDto bannerAds = this.$bannerAds;
        Object found = null;
        // A null DTO and a null detail list both end with a null result rather than an error.
        if (bannerAds != null) {
            Iterable adsDetails = bannerAds.getAdsDetails();
            if (adsDetails != null) {
                AdsName adsName = this.$adsName;
                // Example: for entries (banner, enabled), (native, disabled), (native banner,
                // enabled), all on the requested network, the third one is returned; if none
                // qualifies, found stays null.
                for (Object item : adsDetails) {
                    AdsDetail detail = (AdsDetail) item;
                    // first enabled native or native-banner detail of the requested network
                    if ((Intrinsics.areEqual(detail.getAdsType(), AdsType.NATIVE_AD.getValue())
                            || Intrinsics.areEqual(detail.getAdsType(), AdsType.NATIVE_BANNER_AD.getValue()))
                            && detail.getEnableAds()
                            && Intrinsics.areEqual(adsName.getValue(), detail.getAdsNetwork())) {
                        found = item;
                        break;
                    }
                }
                // Null here when the whole list was walked without a match.
                return (AdsDetail) found;
            }
        }

        return found;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FindAdDetailJob(this.$bannerAds, this.$adsName, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FindAdDetailJob) this.create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
