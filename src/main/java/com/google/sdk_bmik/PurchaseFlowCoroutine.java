/*
 * Launches a Google Play billing flow for the first product in a list, as a coroutine body that
 * completes without suspending. It builds product parameters that carry the first subscription
 * offer's token. It then asks AdsConfig.getPurchaseInfo for the sku's entry in the stored purchase
 * history. When that entry holds a purchase token, it adds update parameters that replace the old
 * purchase using the given mode. The flow runs through the AdsConfig's BillingClient on the given
 * activity, and a response code of 7 hands off to AdsConfig.startPurchase.
 */
package com.google.sdk_bmik;

import android.app.Activity;
import android.text.TextUtils;

import com.meltato.android.sdk.billing.dto.PurchaseData;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.billing.AdsConfig;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import listeners.PurchaseCallback;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PurchaseFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Product details for the purchase; only the first element is used, and the list must not be
     * empty.
     */
    public final List products;
    public final AdsConfig billingClient;
    public final String sku;
    /**
     * Passed on as the subscription replacement mode, but only when an existing purchase is being
     * replaced.
     */
    public final int prorationMode;
    public final Activity activity;
    public final PurchaseCallback callback;

    public PurchaseFlowCoroutine(List list, AdsConfig billingManager, String str, int i, Activity activity, PurchaseCallback callback, Continuation continuation) {
        super(2, continuation);
        this.products = list;
        this.billingClient = billingManager;
        this.sku = str;
        this.prorationMode = i;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PurchaseFlowCoroutine(this.products, this.billingClient, this.sku, this.prorationMode, this.activity, this.callback, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PurchaseFlowCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // CollectionsKt.first throws on an empty list, and that exception fails the coroutine
        // before anything launches.
        ProductDetails productDetail = (ProductDetails) CollectionsKt.first(this.products);
        // A non-null result can turn the flow into a subscription replacement below; null keeps it
        // a plain purchase.
        PurchaseInfo currentPurchase = AdsConfig.getPurchaseInfo(this.sku, this.billingClient.purchaseHistory);
        String productId = productDetail.getProductId();
        Intrinsics.checkNotNullExpressionValue(productId, "productDetail.productId");
        ProductDetails.SubscriptionOfferDetails offerDetail;
        List offerDetails = productDetail.getSubscriptionOfferDetails();
        // Takes the first subscription offer's token; a product with no offer list, or with an
        // empty one, yields null here.
        String offerToken = (offerDetails == null || (offerDetail = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.getOrNull(offerDetails, 0)) == null)
                ? null : offerDetail.getOfferToken();
        if (offerToken == null) {
            offerToken = "";
        }
        // Stays null unless a client exists and returns a result, which leaves the check at the
        // end false.
        Integer billingResponseCode = null;

        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder
                = BillingFlowParams.ProductDetailsParams.newBuilder();
        productParamsBuilder.setProductDetails(productDetail);
        if (productDetail.getOneTimePurchaseOfferDetails() != null) {
            productParamsBuilder.setOfferToken(productDetail.getOneTimePurchaseOfferDetails().getOfferToken());
        }
        // From here the offer token is the subscription offer's, or "" when there is none.
        productParamsBuilder.setOfferToken(offerToken);

        Objects.requireNonNull(productDetail,
                "ProductDetails is required for constructing ProductDetailsParams.");
        Objects.requireNonNull(offerToken,
                "offerToken is required for constructing ProductDetailsParams.");

        // The flow carries exactly one product: the first one in the list.
        List productDetailsParamsList = CollectionsKt.listOf(
                productParamsBuilder.build());

        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
        // Update parameters are added only when the current purchase's data holds a non-null
        // purchase token; otherwise none are set.
        if (currentPurchase != null) {
            PurchaseData purchaseData = currentPurchase.getPurchaseData();
            String purchaseToken = (purchaseData != null) ? purchaseData.getPurchaseToken() : null;
            if (purchaseToken != null) {
                PurchaseData pd = currentPurchase.getPurchaseData();
                String oldToken = "";
                if (pd != null && pd.getPurchaseToken() != null) {
                    oldToken = pd.getPurchaseToken();
                }
                int replacementMode = this.prorationMode;

                boolean hasToken = !TextUtils.isEmpty(oldToken);
                boolean hasId = !TextUtils.isEmpty(null);
                boolean hasToken2 = hasToken || hasId;

                if (hasToken2 && hasId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // A non-null but empty token passes the null check above and throws here, failing
                // the coroutine before the flow is launched.
                if (!hasToken2 && !hasId) {
                    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                }

                // The caller's prorationMode goes in as the replacement mode.
                BillingFlowParams.SubscriptionUpdateParams updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldToken)
                        .setSubscriptionReplacementMode(replacementMode)
                        .build();
                flowBuilder.setSubscriptionUpdateParams(updateParams);
            }
        }
        // The builder is handed a new ArrayList holding the single parameters object.
        flowBuilder.setProductDetailsParamsList(new ArrayList(productDetailsParamsList));

        BillingFlowParams params = flowBuilder.build();
        // With no billing client, no flow is launched and the response code stays null.
        BillingClient client = this.billingClient.client;
        if (client != null) {
            BillingResult result = client.launchBillingFlow(this.activity, params);
            if (result != null) {
                int code = result.getResponseCode();
                billingResponseCode = code;
            }
        }
        // Only response code 7 leads to startPurchase, with the product id and the callback; any
        // other code, or a missing client or result, ends the coroutine with nothing further.
        if (billingResponseCode != null && billingResponseCode == 7) {
            this.billingClient.startPurchase(productId, this.callback);
        }
        return Unit.INSTANCE;
    }
}
