/*
 * Builds Play Billing flow params for the first product in the list and opens the purchase screen
 * on the given activity through the AdsConfig's BillingClient. If Play answers ITEM_ALREADY_OWNED,
 * it calls the config's purchaseDone with the product id and the caller's callback.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import app.billing.AdsConfig;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import listeners.PurchaseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Launches the billing flow for a product list. It has no suspension point, so it runs to the end
 * in one step and always returns Unit.INSTANCE.
 */
public final class PurchaseLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List productList;
    public final AdsConfig billingClient;
    public final Activity activity;
    public final PurchaseCallback billingListener;

    public PurchaseLaunchCoroutine(List productList, AdsConfig billingClient, Activity activity, PurchaseCallback billingListener, Continuation continuation) {
        super(2, continuation);
        this.productList = productList;
        this.billingClient = billingClient;
        this.activity = activity;
        this.billingListener = billingListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseLaunchCoroutine(productList, billingClient, activity, billingListener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure. Normally the argument is Unit.
        ResultKt.throwOnFailure(obj);
        // first throws NoSuchElementException on an empty list, so at least one product is
        // required. Later entries are ignored.
        ProductDetails productDetail = (ProductDetails) CollectionsKt.first(productList);
        String productId = productDetail.getProductId();
        Intrinsics.checkNotNullExpressionValue(productId, "productDetail.productId");
        List offerDetails = productDetail.getSubscriptionOfferDetails();
        ProductDetails.SubscriptionOfferDetails offer;
        String offerToken;
        // Takes the first subscription offer's token. A missing offer list, an empty list or a
        // null token leaves the empty string.
        if (offerDetails == null || (offer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.getOrNull(offerDetails, 0)) == null || (offerToken = offer.getOfferToken()) == null) {
            offerToken = "";
        }

        Integer num = null;
        // A single ProductDetailsParams entry wraps the chosen product and offer token.
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        paramsBuilder.setProductDetails(productDetail);
        if (productDetail.getOneTimePurchaseOfferDetails() != null) {
            paramsBuilder.setOfferToken(productDetail.getOneTimePurchaseOfferDetails().getOfferToken());
        }
        paramsBuilder.setOfferToken(offerToken);

        Objects.requireNonNull(productDetail, "ProductDetails is required for constructing ProductDetailsParams.");
        Objects.requireNonNull(offerToken, "offerToken is required for constructing ProductDetailsParams.");
        List paramsList = CollectionsKt.listOf(paramsBuilder.build());
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        // The flow carries exactly one product entry, copied into a new ArrayList.
        builder.setProductDetailsParamsList(new ArrayList(paramsList));

        BillingFlowParams build = builder.build();
        // If the config holds no client, the flow is not launched and num stays null, so nothing
        // further happens.
        BillingClient billingClient1 = billingClient.client;
        if (billingClient1 != null) {
            BillingResult launchBillingFlow = billingClient1.launchBillingFlow(activity, build);
            if (launchBillingFlow != null) {
                int i = launchBillingFlow.getResponseCode();
                // num is set only when a result came back. Otherwise the already-owned branch
                // below is skipped.
                num = new Integer(i);
            }
        }
        // 7 is BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED. Only that response leads to
        // purchaseDone with the product id and listener. Every other code ends here with Unit.
        if (num != null && num.intValue() == 7) {
            billingClient.purchaseDone(productId, billingListener);
        }

        return Unit.INSTANCE;
    }
}
