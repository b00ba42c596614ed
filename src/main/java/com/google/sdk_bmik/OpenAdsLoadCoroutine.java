/*
 * Coroutine body that starts an in-app open-ad load for screenName. It uses the item from the
 * given OpenAdsDetails. When the details or their item are null, it builds a default item from
 * CoreController's other-open-ads config. The item is then handed to the open-ads controller. The
 * body runs without suspending and returns Unit.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsDetails;
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;
import com.meltato.android.sdk.model.dto.ScreenAds;

import kotlin.coroutines.Continuation;
import core.CoreController;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class OpenAdsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController adsManager;
    public final OpenAdsDetails details;
    public final String screenName;

    public OpenAdsLoadCoroutine(OpenAdsDetails openAdsDetails, CoreController coreController, String str, Continuation continuation) {
        super(2, continuation);
        this.details = openAdsDetails;
        this.adsManager = coreController;
        this.screenName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept, because invokeSuspend only needs the three captured
        // values.
        return new OpenAdsLoadCoroutine(this.details, this.adsManager, this.screenName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OpenAdsLoadCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        OpenAdsDetails openAdsDetails = this.details;
        // Null details are handled like details without an item: both lead to the default item.
        OpenAdsItemDetails adsID = openAdsDetails != null ? openAdsDetails.getAdsID() : null;
        if (adsID == null) {
            String adsName = this.adsManager.getOtherOpenAds().getAdsName();
            String adsName1 = this.adsManager.getOtherOpenAds().getAdsName();
            // The default item uses true as its first argument and the configured ads name, with
            // null becoming "". Its ad unit id is looked up by that same name, with START as the
            // screen value, then 0 and false.
            adsID = new OpenAdsItemDetails(true, adsName == null ? "" : adsName, this.adsManager.getOtherOpenAds().adUnitId(adsName1 != null ? adsName1 : ""), ScreenAds.START.getValue(), 0, false);
        }
        DebugLog.logError("CoreController_ loadInAppOpenAds start");
        AppOpenController openAdsController = this.adsManager.getOpenAdsController();
        // If CoreController has no open-ads controller, nothing is loaded and the coroutine still
        // returns Unit.
        if (openAdsController != null) {
            openAdsController.loadInAppAds(adsID, false, this.screenName, false);
        }
        return Unit.INSTANCE;
    }
}
