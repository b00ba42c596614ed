/*
 * Coroutine body run after a purchase: it decides from SdkApplication's IAP config whether the
 * product is a subscription, sends one PURCHASE_SDK_EVENT with product id, order id, purchase
 * time, product type and the purchase token, then asks the billing client for product details with
 * a callback matching the product type. The two stages are caught separately, so a failure while
 * tracking still lets the details query run. create copies the manager, purchase info and product
 * id into a fresh instance and invoke runs it.
 */
package com.google.sdk_bmik;

import android.content.Context;

import app.ads.core.SdkApplication;
import kotlin.jvm.internal.SpreadBuilder;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.Unit;
import app.billing.AdsConfig;
import app.billing.BillingManager;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import iap.IapDataConfig;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import com.google.sdk_bmik.TrackingEventLogger;

import com.meltato.android.sdk.billing.dto.PurchaseData;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;
import com.meltato.android.sdk.model.dto.TrackingEventName;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class PurchaseEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $productId;
    public final BillingManager this$0;
    public final PurchaseInfo $purchaseInfo;

    public PurchaseEventJob(BillingManager billingManager, PurchaseInfo purchaseInfo, String productId,
            Continuation continuation) {
        super(2, continuation);
        this.$productId = productId;
        this.this$0 = billingManager;
        this.$purchaseInfo = purchaseInfo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SdkApplication configProvider = SdkApplication.instance;
        IapDataConfig configData;
        ArrayList subscriptionIds;
        boolean isSubscription;
        // A missing app instance, IAP config or subscription list makes the product count as
        // in-app.
        if (configProvider != null && (configData = configProvider.configIAPData()) != null
                && (subscriptionIds = configData.getSubscriptionIds()) != null) {
            // Membership is exact string equality of the product id against the configured list.
            isSubscription = subscriptionIds.contains(this.$productId);
        } else {
            isSubscription = false;
        }

        BillingManager billingManager = this.this$0;
        String productId = this.$productId;
        PurchaseInfo purchaseInfo = this.$purchaseInfo;
        // Every Throwable in this block is caught and discarded, so no tracking failure reaches
        // the caller.
        try {
            ArrayList tokenParams = new ArrayList();
            String orderId = "";
            PurchaseData purchaseData;
            String purchaseToken;
            // A missing purchase info, purchase data or token becomes an empty token, which is
            // blank and so yields no token parts.
            if (purchaseInfo == null || (purchaseData = purchaseInfo.getPurchaseData()) == null
                    || (purchaseToken = purchaseData.getPurchaseToken()) == null) {
                purchaseToken = "";
            }

            billingManager.getClass();
            Context context = null;
            List tokenParts;
            // A blank token gives no parts; otherwise it is cut into 90-character pieces with a
            // shorter last piece. Example: a 200-character token gives parts of 90, 90 and 20.
            if (StringsKt.isBlank(purchaseToken)) {
                tokenParts = new ArrayList();
            } else {
                Object chunks;
                try {
                    chunks = StringsKt.chunked(purchaseToken, 90);
                } catch (Throwable e) {
                    chunks = ResultKt.createFailure(e);
                }
                // If chunking threw, the failure marker is replaced by an empty list.
                tokenParts = (List) (chunks instanceof Failure ? null : chunks);
                if (tokenParts == null) {
                    tokenParts = new ArrayList();
                }
            }

            // a long token is sent in 90-character parts, one numbered parameter per part
            if (tokenParts.size() <= 1) {
                try {
                    // A single part goes under the plain key purchaseToken; with no parts, first
                    // throws on the empty list, the error is swallowed and no token parameter is
                    // sent.
                    Object tokenPart = CollectionsKt.first(tokenParts);
                    tokenParams.add(new Pair("purchaseToken", tokenPart));
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            } else {
                Iterator iterator = tokenParts.iterator();
                // Keys count from zero: three parts become purchaseToken_0, purchaseToken_1 and
                // purchaseToken_2.
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // Guards against the index wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String tokenPart = (String) item;
                    try {
                        String key = "purchaseToken_" + index;
                        tokenParams.add(new Pair(key, tokenPart));
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    index = nextIndex;
                }
            }

            // Context stays null when no SdkApplication instance exists, and trackEvent then
            // receives null.
            Context application = SdkApplication.instance;
            if (application != null) {
                context = application.getApplicationContext();
            }

            String eventName = TrackingEventName.PURCHASE_SDK_EVENT.getValue();
            // Holds the four fixed parameters, with the token parameters spread in after them.
            SpreadBuilder spreadBuilder = new SpreadBuilder(5);
            spreadBuilder.add(new Pair("product_id", productId));
            // orderId keeps the empty string set earlier when no order id is available.
            if (purchaseInfo != null) {
                PurchaseData orderData = purchaseInfo.getPurchaseData();
                if (orderData != null) {
                    String id = orderData.getOrderId();
                    if (id != null) {
                        orderId = id;
                    }
                }
            }

            spreadBuilder.add(new Pair("orderId", orderId));
            PurchaseData timeData;
            Date purchaseTime;
            long time;
            // Purchase time is sent as epoch milliseconds in string form, or 0 when absent.
            if (purchaseInfo != null && (timeData = purchaseInfo.getPurchaseData()) != null
                    && (purchaseTime = timeData.getPurchaseTime()) != null) {
                time = purchaseTime.getTime();
            } else {
                time = 0L;
            }

            String purchaseTimeValue = String.valueOf(time);
            spreadBuilder.add(new Pair("purchase_time", purchaseTimeValue));
            String productType = isSubscription ? "subscription" : "inapp";
            spreadBuilder.add(new Pair("product_type", productType));
            spreadBuilder.addSpread(tokenParams.toArray(new Pair[0]));
            Pair[] paramArray = new Pair[spreadBuilder.size()];
            TrackingEventLogger.trackEvent(context, eventName, (Pair[]) spreadBuilder.toArray(paramArray));
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        BillingManager manager = this.this$0;
        String detailsProductId = this.$productId;
        PurchaseInfo detailsPurchaseInfo = this.$purchaseInfo;
        try {
            // Subscriptions query details with type subs and a PlayStoreSubscriptionCallback;
            // everything else uses inapp and a PurchaseTrackingCallback. A null billingClient
            // skips the query silently.
            if (isSubscription) {
                PlayStoreSubscriptionCallback callback = new PlayStoreSubscriptionCallback(detailsProductId,
                        detailsPurchaseInfo);
                manager.getClass();
                Intrinsics.checkNotNullParameter(detailsProductId, "productId");
                AdsConfig billingClient = manager.billingClient;
                if (billingClient != null) {
                    billingClient.queryProductDetails(detailsProductId, "subs",
                            callback);
                }
            } else {
                PurchaseTrackingCallback callback = new PurchaseTrackingCallback(detailsProductId, detailsPurchaseInfo);
                manager.getClass();
                Intrinsics.checkNotNullParameter(detailsProductId, "productId");
                AdsConfig billingClient = manager.billingClient;
                if (billingClient != null) {
                    billingClient.queryProductDetails(detailsProductId, "inapp", callback);
                }
            }
        } catch (Throwable e) {
            // A failure here is swallowed too, and the job still completes with Unit.
            ResultKt.createFailure(e);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PurchaseEventJob(this.this$0, this.$purchaseInfo, this.$productId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PurchaseEventJob) this.create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
