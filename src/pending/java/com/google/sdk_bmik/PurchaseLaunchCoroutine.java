package com.google.sdk_bmik;

import android.app.Activity;

import com.google.android.gms.internal.play_billing.zzm;

import billing.BillingManager;
import billing.task.BillingClientImpl;
import billingclient.BillingResult;
import billing.task.ProductDetails;
import billingclient.ProductDetailsOffer;
import billingclient.ProductDetailsParams;
import billingclient.ProductDetailsParamsBuilder;
import billing.task.RequestParams;
import checks.ParamChecks;
import collectionutil.CollectionUtils;
import continuations.Continuation2;
import coroutines.CoroutineScope;
import functions.SuspendFunction2;
import helpers.CoroutineHelper;
import lambdas.SuspendLambdaBase;
import listeners.PurchaseCallback;
import results.UnitValue;
import suspension.CoroutineSingletons;
import tracking.AdsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches the billing flow for a product list. It has no suspension point, so it runs to the end
 * in one step and always returns UnitValue.INSTANCE.
 */
public final class PurchaseLaunchCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final List productList;
    public final BillingManager billingClient;
    public final Activity activity;
    public final PurchaseCallback billingListener;

    public PurchaseLaunchCoroutine(List productList, BillingManager billingClient, Activity activity, PurchaseCallback billingListener, Continuation2 continuation) {
        super(2, continuation);
        this.productList = productList;
        this.billingClient = billingClient;
        this.activity = activity;
        this.billingListener = billingListener;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The scope argument is not kept. The fresh instance shares the same product list,
        // manager, activity and callback.
        return new PurchaseLaunchCoroutine(productList, billingClient, activity, billingListener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope, or the cast throws ClassCastException.
        return ((PurchaseLaunchCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(obj);
        // Only the first product is bought; any later entries in productList are ignored.
        ProductDetails productDetail = (ProductDetails) CollectionUtils.first(productList);
        String productId = productDetail.productId;
        ParamChecks.checkNotNullExpressionValue(productId, "productDetail.productId");
        ArrayList offerDetails = productDetail.offerDetails;
        ProductDetailsOffer offer;
        String offerToken;
        // The token comes from the first entry of offerDetails. It falls back to an empty string
        // when offerDetails is null or empty, or when that entry has no token.
        if (offerDetails == null || (offer = (ProductDetailsOffer) CollectionUtils.getOrNull(0, offerDetails)) == null || (offerToken = offer.offerToken) == null) {
            offerToken = "";
        }

        // Stays null when the manager has no client or launchBillingFlow returns null, so neither
        // case counts as code 7.
        Integer num = null;
        androidx.browser.customtabs.i_2 paramsBuilder = new androidx.browser.customtabs.i_2(16, (androidx.browser.customtabs.g_2) null);
        paramsBuilder.c = productDetail;
        if (productDetail.getOneTimePurchaseOfferDetails() != null) {
            paramsBuilder.d = productDetail.getOneTimePurchaseOfferDetails().offerToken;
        }
        paramsBuilder.d = offerToken;

        zzm.zzc((ProductDetails) paramsBuilder.c, "ProductDetails is required for constructing ProductDetailsParams.");
        zzm.zzc((String) paramsBuilder.d, "offerToken is required for constructing ProductDetailsParams.");
        List paramsList = CoroutineHelper.listOf(new ProductDetailsParams(paramsBuilder));
        ProductDetailsParamsBuilder builder = new ProductDetailsParamsBuilder();
        builder.productDetailsParamsList = new ArrayList(paramsList);

        RequestParams build = builder.build();
        BillingClientImpl billingClient1 = billingClient.client;
        if (billingClient1 != null) {
            BillingResult launchBillingFlow = billingClient1.launchBillingFlow(activity, build);
            if (launchBillingFlow != null) {
                int i = launchBillingFlow.responseCode;
                num = new Integer(i);
            }
        }
        // Only response code 7 hands the product to purchaseDone. Every other code ends here
        // without calling billingListener.
        if (num != null && num.intValue() == 7) {
            billingClient.purchaseDone(productId, billingListener);
        }

        return UnitValue.INSTANCE;
    }
}
