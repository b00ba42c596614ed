package com.google.sdk_bmik;

import android.app.Activity;
import android.text.TextUtils;

import com.meltato.android.sdk.billing.dto.PurchaseData;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;
import com.google.android.gms.internal.play_billing.zzm;

import java.util.ArrayList;
import java.util.List;

import billing.BillingManager;
import billing.task.BillingClientImpl;
import billingapi.BillingFlowParams;
import billingapi.BillingFlowParamsBuilder;
import billingapi.BillingResult;
import billing.task.ProductDetails;
import billingapi.ProductDetailsOffer;
import billingapi.ProductDetailsParams;
import billingapi.UpdateParams;
import checks.ParamChecks;
import collections.CollectionUtils;
import continuation.Continuation2;
import coroutines.CoroutineScope;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import lang.UnitValue;
import listeners.BillingCallback;
import lists.CoroutineHelper;
import results.AdsTracker;
import suspending.SuspendLambdaBase;

/**
 * Launches a billing flow for the first product in products. It becomes a subscription replacement
 * when a purchase for sku already exists with a token.
 */
public final class PurchaseFlowCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final List products;
    public final BillingManager billingClient;
    public final String sku;
    public final int prorationMode;
    public final Activity activity;
    public final BillingCallback callback;

    public PurchaseFlowCoroutine(List list, BillingManager billingManager, String str, int i, Activity activity, BillingCallback callback, Continuation2 continuation) {
        super(2, continuation);
        this.products = list;
        this.billingClient = billingManager;
        this.sku = str;
        this.prorationMode = i;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new PurchaseFlowCoroutine(this.products, this.billingClient, this.sku, this.prorationMode, this.activity, this.callback, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PurchaseFlowCoroutine) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    /**
     * Nothing here suspends, so the body runs straight through in one call. Only the first entry
     * of products is used.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(obj);
        ProductDetails productDetail = (ProductDetails) CollectionUtils.getFirst(this.products);
        PurchaseInfo currentPurchase = BillingManager.getPurchaseInfo(this.sku, this.billingClient.purchaseHistory);
        String productId = productDetail.productId;
        ParamChecks.checkNotNullExpressionValue(productId, "productDetail.productId");
        ProductDetailsOffer offerDetail;
        ArrayList offerDetails = productDetail.subscriptionOfferDetails;
        // The token comes from the first subscription offer. No offer list or no first offer gives
        // "", so the required-argument checks below get a non-null string.
        String offerToken = (offerDetails == null || (offerDetail = (ProductDetailsOffer) CollectionUtils.getOrNull(0, offerDetails)) == null)
                ? null : offerDetail.offerToken;
        if (offerToken == null) {
            offerToken = "";
        }
        Integer billingResponseCode = null;

        // c holds the product details, d the offer token
        androidx.browser.customtabs.i_2 productParamsBuilder
                = new androidx.browser.customtabs.i_2(16, (androidx.browser.customtabs.g_2) null);
        productParamsBuilder.c = productDetail;
        if (productDetail.getOneTimePurchaseOfferDetails() != null) {
            productParamsBuilder.d = productDetail.getOneTimePurchaseOfferDetails().offerToken;
        }
        // From here d always holds the subscription offer token, or "" when there is none.
        productParamsBuilder.d = offerToken;

        zzm.zzc((ProductDetails) productParamsBuilder.c,
                "ProductDetails is required for constructing ProductDetailsParams.");
        zzm.zzc((String) productParamsBuilder.d,
                "offerToken is required for constructing ProductDetailsParams.");

        List productDetailsParamsList = CoroutineHelper.listOf(
                new ProductDetailsParams(productParamsBuilder));

        BillingFlowParamsBuilder flowBuilder = new BillingFlowParamsBuilder();
        // Update params are set only when the existing purchase has a non-null token. Otherwise
        // the flow is a plain purchase.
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

                // hasId is always false here, so the first check never throws. The second throws
                // only when the old token is "".
                boolean hasToken = !TextUtils.isEmpty(oldToken);
                boolean hasId = !TextUtils.isEmpty(null);
                boolean hasToken2 = hasToken || hasId;

                if (hasToken2 && hasId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                if (!hasToken2 && !hasId) {
                    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                }

                androidx.activity.result.i_2 built = new androidx.activity.result.i_2(null);
                built.c = oldToken;
                // Proration mode is fixed at 0; the caller's prorationMode goes in as the
                // replacement mode.
                built.a = 0;
                built.b = replacementMode;
                built.d = null;
                UpdateParams updateParams = new UpdateParams();
                updateParams.purchaseToken = (String) built.c;
                updateParams.prorationMode = built.a;
                updateParams.replacementMode = built.b;
                updateParams.externalTransactionId = (String) built.d;
                flowBuilder.subscriptionUpdateParams = updateParams;
            }
        }
        flowBuilder.productDetailsParamsList = new ArrayList(productDetailsParamsList);

        BillingFlowParams params = flowBuilder.build();
        BillingClientImpl client = this.billingClient.billingClient;
        // A null client or null result leaves the code null, and nothing further happens.
        if (client != null) {
            BillingResult result = client.launchBillingFlow(this.activity, params);
            if (result != null) {
                int code = result.responseCode;
                billingResponseCode = code;
            }
        }
        // 7 is the Play Billing ITEM_ALREADY_OWNED code. Only that code leads to startPurchase
        // with the product id and callback.
        if (billingResponseCode != null && billingResponseCode == 7) {
            this.billingClient.startPurchase(productId, this.callback);
        }
        return UnitValue.INSTANCE;
    }
}
