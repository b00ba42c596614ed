package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.BannerAdsDto;

import basics.UnitValue;
import checks.ParamChecks;
import continuations.Continuation2;
import functions.SuspendFunction2;
import scopes.CoroutineScope;
import suspendlambdas.SuspendLambdaBase;
import tracking.AdsTracker;

/**
 * Returns the first enabled native or native-banner detail for the given network. Returns null
 * when the banner config, its detail list or a match is missing.
 */
public final class FindAdDetailJob extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdsName $adsName;
    public final BannerAdsDto $bannerAds;

    public FindAdDetailJob(BannerAdsDto bannerAds, AdsName adsName, Continuation2 continuation) {
        super(2, continuation);
        this.$bannerAds = bannerAds;
        this.$adsName = adsName;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdsTracker.throwOnFailure(result);
        BannerAdsDto bannerAds = this.$bannerAds;
        Object found = null;
        if (bannerAds != null) {
            Iterable adsDetails = bannerAds.getAdsDetails();
            if (adsDetails != null) {
                // adsName must not be null once the list has items, because its value is read for
                // every detail.
                AdsName adsName = this.$adsName;
                for (Object item : adsDetails) {
                    AdsDetail detail = (AdsDetail) item;
                    // first enabled native or native-banner detail of the requested network
                    if ((ParamChecks.areEqual(detail.getAdsType(), AdsType.NATIVE_AD.getValue())
                            || ParamChecks.areEqual(detail.getAdsType(), AdsType.NATIVE_BANNER_AD.getValue()))
                            && detail.getEnableAds()
                            && ParamChecks.areEqual(adsName.getValue(), detail.getAdsNetwork())) {
                        found = item;
                        break;
                    }
                }
                // The loop stops at the first match, so list order decides which detail wins when
                // several qualify.
                return (AdsDetail) found;
            }
        }

        return found;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new FindAdDetailJob(this.$bannerAds, this.$adsName, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FindAdDetailJob) this.create((CoroutineScope) scope, (Continuation2) continuation))
                .invokeSuspend(UnitValue.INSTANCE);
    }
}
