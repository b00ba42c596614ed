/*
 * Carries out either one billing service request or one HTTP call, chosen by taskType in call().
 * Tasks 0, 1, 2 and 4 query product details in batches, consume or acknowledge a purchase token,
 * and page through owned purchases. Each of these ends by passing a ResponseResult to the listener
 * held in future, while task 3 returns the service's Bundle for a SKU. Any other type, set to 5 by
 * the HttpClient constructor, runs argument as a Request through the client's interceptors. In
 * that mode future starts null and, under the object's lock, receives the executor Future from
 * enqueue or execute, which cancel then uses.
 */
package billing.task;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.smaato.sdk.core.network.Call;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.HttpClient;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.network.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import common.ResultPair;
import logging.BillingResultFactory;
import app.dispatch3.MultiTargetRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingCallable implements Callable, Call {

    /**
     * Selects the branch of call(): 0 product details, 1 consume, 2 acknowledge, 3 SKU bundle, 4
     * owned purchases; 5, set by the HttpClient constructor, and any other value fall through to
     * the interceptor chain.
     */
    public final int taskType;

    /**
     * A BillingClientImpl for tasks 0 to 4 and an HttpClient for HTTP calls; each branch casts it
     * to the type it expects.
     */
    public final Object owner;

    /**
     * Task input: product details params, a purchase token holder, a SKU string, an owned item
     * type, or the HTTP Request that request() returns.
     */
    public final Object argument;

    /**
     * Not final because it serves two roles. For billing tasks it carries the listener or, in task
     * 3, the SKU type string. For HTTP calls it starts null and is set to the submitted Future,
     * which is what lets enqueue and execute refuse a second run.
     */
    public Object future;

    /**
     * Builds a billing task; the values are stored unchecked, so the casts in call() throw
     * ClassCastException if they don't match taskType.
     */
    public BillingCallable(BillingClientImpl client, Object argument, Object future, int taskType) {
        this.taskType = taskType;
        this.owner = client;
        this.argument = argument;
        this.future = future;
    }

    /**
     * Runs the HTTP request on the calling thread, which is an executor thread when reached
     * through execute(). The client's interceptors are copied into a new list before g_2.a is
     * appended, so the client's own list is left untouched and g_2.a always comes last.
     */
    public final Response runInterceptorChain() throws IOException {
        HttpClient httpClient = (HttpClient)owner;
        ArrayList interceptors = new ArrayList(httpClient.interceptors());
        interceptors.add(com.smaato.sdk.core.network.g_2.a);

        androidx.appcompat.widget.z_2 chain = new androidx.appcompat.widget.z_2(7);
        chain.f = 0;
        chain.d = httpClient.readTimeoutMillis();
        chain.c = httpClient.connectTimeoutMillis();
        chain.e = interceptors;
        Request request = (Request) argument;
        // A null request is rejected here, after the chain fields are set but before any
        // interceptor runs; through execute() the NullPointerException surfaces as an IOException,
        // because no IOException is in its cause chain.
        if (request == null) {
            throw new NullPointerException("Null request");
        } else {
            chain.b = request;
            chain.a = this;
            return chain.d().proceed(request);
        }
    }

    /**
     * Dispatches on taskType. Tasks 0, 1, 2 and 4 hand their outcome to the listener in future and
     * return null, task 3 returns the service's Bundle, and any other value returns the HTTP
     * Response.
     */
    @Override
    public final Object call() throws RemoteException, IOException {
        switch (taskType) {
            case 0:
                BillingClientImpl client = (BillingClientImpl)(owner);
                PurchaseRequest consumeParams = (PurchaseRequest)(argument);
                ConsumeListener listener = (ConsumeListener)(future);

                // Collects details across all batches and is handed to the listener even on
                // failure, so an error in a later batch still delivers the details parsed before
                // it.
                ArrayList productDetailsList = new ArrayList();
                String productType = consumeParams.getProductType();
                List products = consumeParams.productList;
                int productCount = products.size();
                int start = 0;
                int responseCode;
                String debugMessage;

                // Product details are requested in batches of 20.
                queryLoop:
                while(true) {
                    // Success is reached only by running past the last product. With 45 products
                    // the batches cover 0–20, 20–40 and 40–45, then start becomes 60 and ends the
                    // loop with code 0 and an empty message. With no products, no request is made
                    // at all.
                    if (start >= productCount) {
                        responseCode = 0;
                        debugMessage = "";
                        break;
                    }

                    // nextStart can pass productCount; chunkEnd clamps the subList bound so the
                    // final partial batch stays in range (45 products: last chunkEnd is 45, not
                    // 60).
                    int nextStart = start + 20;
                    int chunkEnd;
                    if (nextStart > productCount) {
                        chunkEnd = productCount;
                    } else {
                        chunkEnd = nextStart;
                    }

                    ArrayList chunk = new ArrayList(products.subList(start, chunkEnd));
                    ArrayList productIds = new ArrayList();
                    int chunkSize = chunk.size();

                    for(int index = 0; index < chunkSize; ++index) {
                        Product product = (Product)chunk.get(index);
                        productIds.add(product.productId);
                    }

                    // itemBundle names only the batch's product ids and the library version; the
                    // other request options go into extraParams below.
                    Bundle itemBundle = new Bundle();
                    itemBundle.putStringArrayList("ITEM_ID_LIST", productIds);
                    itemBundle.putString("playBillingLibraryVersion", client.libraryVersion);

                    Bundle response;
                    try {
                        zze service = client.service;
                        byte apiVersion;
                        // Clients that support API 20 send version 20; all others send 17.
                        if (client.supportsApi20) {
                            apiVersion = 20;
                        } else {
                            apiVersion = 17;
                        }

                        String packageName = client.context.getPackageName();
                        String libraryVersion = client.libraryVersion;
                        if (TextUtils.isEmpty((CharSequence)null)) {
                            client.context.getPackageName();
                        }

                        Bundle extraParams = new Bundle();
                        extraParams.putString("playBillingLibraryVersion", libraryVersion);
                        extraParams.putBoolean("enablePendingPurchases", true);
                        extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                        ArrayList offerTokens = new ArrayList();
                        ArrayList docIds = new ArrayList();
                        boolean hasOfferToken = false;
                        chunkSize = chunk.size();

                        boolean hasFirstParty = false;
                        for(int index = 0; index < chunkSize; ++index) {
                            Product product = (Product)chunk.get(index);
                            offerTokens.add((String)null);
                            boolean tokenPresent;
                            if (TextUtils.isEmpty((CharSequence)null)) {
                                tokenPresent = false;
                            } else {
                                tokenPresent = true;
                            }

                            hasOfferToken |= tokenPresent;
                            if (product.productType.equals("first_party")) {
                                zzm.zzc((String)null, "Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                                docIds.add((String)null);
                                hasFirstParty = true;
                            }
                        }

                        if (hasOfferToken) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                        }

                        if (!docIds.isEmpty()) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                        }

                        if (hasFirstParty && !TextUtils.isEmpty((CharSequence)null)) {
                            extraParams.putString("accountName", (String)null);
                        }
                        // Any exception from building or sending the request, not only
                        // RemoteException, ends the whole query with code 6.
                        response = service.zzl(apiVersion, packageName, productType, itemBundle, extraParams);
                    } catch (Exception e) {
                        zzb.zzk("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                        client.logger.x(BillingResultFactory.create(43, 7, BillingErrors.INTERNAL_ERROR));
                        responseCode = 6;
                        debugMessage = "An internal error occurred.";
                        break;
                    }

                    // A null bundle ends the query with code 4 and the item-unavailable message.
                    if (response == null) {
                        zzb.zzj("BillingClient", "queryProductDetailsAsync got empty product details response.");
                        androidx.browser.customtabs.i_2 logger = client.logger;
                        ResponseResult unavailable = new ResponseResult();
                        unavailable.responseCode = 4;
                        unavailable.debugMessage = "Item is unavailable for purchase.";
                        logger.x(BillingResultFactory.create(44, 7, unavailable));
                        responseCode = 4;
                        debugMessage = "Item is unavailable for purchase.";
                        break;
                    }

                    String message;
                    // A bundle with DETAILS_LIST counts as a successful batch; without that key,
                    // the bundle's own response code decides the failure further down.
                    if (response.containsKey("DETAILS_LIST")) {
                        ArrayList detailsList = response.getStringArrayList("DETAILS_LIST");
                        if (detailsList == null) {
                            zzb.zzj("BillingClient", "queryProductDetailsAsync got null response list");
                            client.logger.x(BillingResultFactory.create(46, 7, BillingErrors.ITEM_UNAVAILABLE));
                            responseCode = 4;
                            debugMessage = "Item is unavailable for purchase.";
                            break;
                        }

                        for(int index = 0; index < detailsList.size(); ++index) {
                            String detailsJson = (String)detailsList.get(index);

                            ProductInfo details;
                            try {
                                // Each entry is one JSON document. The first that fails to parse
                                // stops all batches with code 6, keeping the details already
                                // parsed, including earlier ones from this batch.
                                details = new ProductInfo(detailsJson);
                            } catch (JSONException e) {
                                zzb.zzk("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e);
                                responseCode = 6;
                                androidx.browser.customtabs.i_2 logger = client.logger;
                                ResponseResult decodeError = new ResponseResult();
                                decodeError.responseCode = responseCode;
                                decodeError.debugMessage = "Error trying to decode SkuDetails.";
                                logger.x(BillingResultFactory.create(47, 7, decodeError));
                                debugMessage = "Error trying to decode SkuDetails.";
                                break queryLoop;
                            }

                            zzb.zzi("BillingClient", "Got product details: ".concat(details.toString()));
                            productDetailsList.add(details);
                        }

                        // Only a fully parsed batch moves start on to the next 20 products.
                        start = nextStart;
                        continue;
                    }

                    // Without DETAILS_LIST, a nonzero code from the bundle is reported as is. Code
                    // 0 is replaced by 6, since the bundle then carried neither an error nor
                    // details.
                    responseCode = zzb.zzb(response, "BillingClient");
                    message = zzb.zzf(response, "BillingClient");
                    if (responseCode != 0) {
                        zzb.zzj("BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + responseCode);
                        androidx.browser.customtabs.i_2 logger = client.logger;
                        ResponseResult defaultResult = BillingErrors.DEFAULT_RESULT;
                        ResponseResult failure = new ResponseResult();
                        failure.responseCode = responseCode;
                        failure.debugMessage = message;
                        logger.x(BillingResultFactory.create(23, 7, failure));
                    } else {
                        zzb.zzj("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                        androidx.browser.customtabs.i_2 logger = client.logger;
                        ResponseResult failure = new ResponseResult();
                        responseCode = 6;
                        failure.responseCode = responseCode;
                        failure.debugMessage = message;
                        logger.x(BillingResultFactory.create(45, 7, failure));
                    }

                    // Both failure paths report the bundle's own message as the debug message.
                    debugMessage = message;
                    break;
                }

                // Every exit from the loop sets responseCode and debugMessage, and the listener is
                // called exactly once with them and the collected details.
                ResponseResult result = new ResponseResult();
                result.responseCode = responseCode;
                result.debugMessage = debugMessage;
                listener.onResponse(result, productDetailsList);
                return null;
            case 1:
                BillingClientImpl client1 = (BillingClientImpl)(owner);
                PurchaseTokenParams consumeParams1 = (PurchaseTokenParams)(argument);
                com.applovin.exoplayer2.a.v callbackDispatcher = (com.applovin.exoplayer2.a.v)(future);
                client1.getClass();
                // The token is read before the try so the catch block can still hand it to the
                // dispatcher.
                String token = consumeParams1.getPurchaseToken();

                try {
                    zzb.zzi("BillingClient", "Consuming purchase with token: " + token);
                    int consumeCode;
                    String consumeMessage = "";
                    // With supportsApi9 the consume goes through the bundle-based call at version
                    // 9, and both code and message come from the response. Otherwise the version 3
                    // call returns only an int code, and the message stays empty.
                    if (client1.supportsApi9) {
                        zze consumeService = client1.service;

                        String consumePackageName = client1.context.getPackageName();
                        boolean addVersion = client1.supportsApi9;
                        String consumeVersion = client1.libraryVersion;
                        Bundle consumeParams2 = new Bundle();
                        if (addVersion) {
                            consumeParams2.putString("playBillingLibraryVersion", consumeVersion);
                        }

                        Bundle consumeResponse = consumeService.zze(9, consumePackageName, token, consumeParams2);
                        consumeCode = consumeResponse.getInt("RESPONSE_CODE");
                        consumeMessage = zzb.zzf(consumeResponse, "BillingClient");
                    } else {
                        consumeCode = client1.service.zza(3, client1.context.getPackageName(), token);
                    }

                    ResponseResult consumeResult = new ResponseResult();
                    consumeResult.responseCode = consumeCode;
                    consumeResult.debugMessage = consumeMessage;
                    // Success and failure both reach callbackDispatcher.b with the result and
                    // token; only failure also goes to client.logger.
                    if (consumeCode == 0) {
                        zzb.zzi("BillingClient", "Successfully consumed purchase.");
                        callbackDispatcher.b(consumeResult, token);
                    } else {
                        zzb.zzj("BillingClient", "Error consuming purchase with token. Response code: " + consumeCode);
                        client1.logger.x(BillingResultFactory.create(23, 4, consumeResult));
                        callbackDispatcher.b(consumeResult, token);
                    }
                } catch (Exception e) {
                    zzb.zzk(("BillingClient"), "Error consuming purchase!", e);
                    androidx.browser.customtabs.i_2 errorWrapper = client1.logger;
                    ResponseResult serviceError = BillingErrors.SERVICE_DISCONNECTED;
                    errorWrapper.x(BillingResultFactory.create(29, 4, serviceError));
                    callbackDispatcher.b(serviceError, token);
                }
                return null;
            case 2:
                BillingClientImpl client2 = (BillingClientImpl)(owner);
                PurchaseTokenParams acknowledgePurchaseParams = (PurchaseTokenParams)(argument);
                dispatch.CallbackDispatcher listener2 = (dispatch.CallbackDispatcher)(future);
                client2.getClass();
                Bundle acknowledgeResponse;
                // Only the service call is inside the try. A failure there reports
                // SERVICE_DISCONNECTED and returns early, so the bundle below is never read.
                try {
                    zze service = client2.service;
                    String packageName2 = client2.context.getPackageName();
                    String purchaseToken = acknowledgePurchaseParams.getPurchaseToken();
                    String billingVersion = client2.libraryVersion;
                    Bundle extraParams = new Bundle();
                    extraParams.putString("playBillingLibraryVersion", billingVersion);
                    acknowledgeResponse = service.zzd(9, packageName2, purchaseToken, extraParams);
                } catch (Exception e) {
                    zzb.zzk("BillingClient", "Error acknowledge purchase!", e);
                    androidx.browser.customtabs.i_2 errorWrapper = client2.logger;
                    ResponseResult serviceError = BillingErrors.SERVICE_DISCONNECTED;
                    errorWrapper.x(BillingResultFactory.create(28, 3, serviceError));
                    listener2.handlePurchase(serviceError);
                    return null;
                }
                // Whatever code the bundle carries, success or not, is forwarded to handlePurchase
                // without going to client.logger.
                int acknowledgeCode = zzb.zzb(acknowledgeResponse, "BillingClient");
                String acknowledgeMessage = zzb.zzf(acknowledgeResponse, "BillingClient");
                ResponseResult acknowledgeResult = new ResponseResult();
                acknowledgeResult.responseCode = acknowledgeCode;
                acknowledgeResult.debugMessage = acknowledgeMessage;
                listener2.handlePurchase(acknowledgeResult);
                return null;
            case 3:
                BillingClientImpl client3 = (BillingClientImpl)(owner);
                // Here future holds the SKU type string rather than a listener.
                String sku = (String) argument;
                String skuType = (String)(future);
                // Not wrapped in a try, so a RemoteException from the service leaves call() to
                // whoever runs this task; the Bundle itself is the return value.
                return client3.service.zzf(3, client3.context.getPackageName(), sku, skuType, null);

            case 4:
                BillingClientImpl client4 = (BillingClientImpl)(owner);
                String ownedItemType = (String) argument;
                zzb.zzi("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(ownedItemType)));
                // Accumulates purchases across every page; they are handed on only if the last
                // page ends the loop without an error.
                ArrayList purchases = new ArrayList();
                // The query parameters are built once and reused for every page.
                Bundle queryParams = zzb.zzc(client4.supportsApi9, client4.supportsApi19, true, false, client4.libraryVersion);
                String continuationToken = null;
                androidx.browser.customtabs.i_2 purchasesResult;

                // Owned purchases are paged through with the continuation token.
                purchaseLoop:
                while (true) {
                    Bundle ownedItems;

                    try {
                        // With supportsApi9 the bundle call is used at version 19 or 9 with
                        // queryParams; otherwise the version 3 call takes no extra parameters. The
                        // first request passes a null continuation token.
                        if (client4.supportsApi9) {
                            zze ownedService = client4.service;
                            byte queryVersion;
                            if (client4.supportsApi19) {
                                queryVersion = 19;
                            } else {
                                queryVersion = 9;
                            }

                            String ownedPackageName = client4.context.getPackageName();
                            ownedItems = ownedService.zzj(queryVersion, ownedPackageName, ownedItemType, continuationToken, queryParams);
                        } else {
                            ownedItems = client4.service.zzi(3, client4.context.getPackageName(), ownedItemType, continuationToken);
                        }
                    } catch (Exception e) {
                        androidx.browser.customtabs.i_2 errorWrapper = client4.logger;
                        ResponseResult serviceError = BillingErrors.SERVICE_DISCONNECTED;
                        errorWrapper.x(BillingResultFactory.create(52, 9, serviceError));
                        zzb.zzk("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
                        // Each error path builds purchasesResult with a null list, which discards
                        // purchases gathered from earlier pages.
                        purchasesResult = new androidx.browser.customtabs.i_2(serviceError, null, 19);
                        break;
                    }

                    ResponseResult internalError = BillingErrors.INTERNAL_ERROR;
                    ResultPair check;
                    // The checks yield a ResultPair of a result and a code, and the first failed
                    // check wins. They run in this order: null bundle, nonzero response code,
                    // missing keys, then a null item, data or signature list.
                    if (ownedItems == null) {
                        zzb.zzj("BillingClient", String.format("%s got null owned items list", "getPurchase()"));
                        check = new ResultPair(internalError, 54);
                    } else {
                        int ownedCode = zzb.zzb(ownedItems, "BillingClient");
                        String ownedMessage = zzb.zzf(ownedItems, "BillingClient");
                        ResponseResult ownedResult = new ResponseResult();
                        ownedResult.responseCode = ownedCode;
                        ownedResult.debugMessage = ownedMessage;
                        if (ownedCode != 0) {
                            zzb.zzj("BillingClient", String.format("%s failed. Response code: %s", "getPurchase()", Integer.valueOf(ownedCode)));
                            check = new ResultPair(ownedResult, 23);
                        } else if (ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST")
                                && ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST")
                                && ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                            ArrayList checkItems = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                            ArrayList checkData = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                            ArrayList checkSignatures = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                            if (checkItems == null) {
                                zzb.zzj("BillingClient", String.format("Bundle returned from %s contains null SKUs list.", "getPurchase()"));
                                check = new ResultPair(internalError, 56);
                            } else if (checkData == null) {
                                zzb.zzj("BillingClient", String.format("Bundle returned from %s contains null purchases list.", "getPurchase()"));
                                check = new ResultPair(internalError, 57);
                            } else if (checkSignatures == null) {
                                zzb.zzj("BillingClient", String.format("Bundle returned from %s contains null signatures list.", "getPurchase()"));
                                check = new ResultPair(internalError, 58);
                            } else {
                                check = new ResultPair(BillingErrors.OK, 1);
                            }
                        } else {
                            zzb.zzj("BillingClient", String.format("Bundle returned from %s doesn't contain required fields.", "getPurchase()"));
                            check = new ResultPair(internalError, 55);
                        }
                    }

                    ResponseResult checkResult = (ResponseResult) check.value;
                    // Only the exact BillingErrors.OK instance passes, since this compares
                    // references. Any other result goes to client.logger with the pair's code and
                    // ends the query.
                    if (checkResult != BillingErrors.OK) {
                        client4.logger.x(BillingResultFactory.create(check.code, 9, checkResult));
                        purchasesResult = new androidx.browser.customtabs.i_2(checkResult, null, 19);
                        break;
                    }

                    ArrayList itemList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList dataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean emptyTokenFound = false;
                    // Items, data and signatures are parallel lists matched by index, and dataList
                    // sets the count.
                    for (int index = 0; index < dataList.size(); index++) {
                        String purchaseData = (String) dataList.get(index);
                        String signature = (String) signatureList.get(index);
                        zzb.zzi("BillingClient", "Sku is owned: ".concat(String.valueOf((String) itemList.get(index))));
                        Purchase purchase;
                        try {
                            // One undecodable purchase abandons the whole query, including pages
                            // already read.
                            purchase = new Purchase(purchaseData, signature);
                        } catch (JSONException e) {
                            zzb.zzk("BillingClient", "Got an exception trying to decode the purchase!", e);
                            androidx.browser.customtabs.i_2 errorWrapper = client4.logger;
                            ResponseResult decodeError = BillingErrors.INTERNAL_ERROR;
                            errorWrapper.x(BillingResultFactory.create(51, 9, decodeError));
                            purchasesResult = new androidx.browser.customtabs.i_2(decodeError, null, 19);
                            break purchaseLoop;
                        }
                        JSONObject purchaseJson = purchase.c;
                        // A purchase with neither token nor purchaseToken is still kept. Only a
                        // flag is set, so one INTERNAL_ERROR entry goes to client.logger per page,
                        // however many tokens were empty.
                        if (TextUtils.isEmpty(purchaseJson.optString("token", purchaseJson.optString("purchaseToken")))) {
                            zzb.zzj("BillingClient", "BUG: empty/null token!");
                            emptyTokenFound = true;
                        }
                        purchases.add(purchase);
                    }

                    if (emptyTokenFound) {
                        client4.logger.x(BillingResultFactory.create(26, 9, BillingErrors.INTERNAL_ERROR));
                    }

                    // A null or empty continuation token marks the last page. For example, a first
                    // page of 3 purchases with a token, then a page of 2 without one, ends with 5
                    // purchases and BillingErrors.OK.
                    continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                    zzb.zzi("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    if (TextUtils.isEmpty(continuationToken)) {
                        purchasesResult = new androidx.browser.customtabs.i_2(BillingErrors.OK, purchases, 19);
                        break;
                    }
                }

                // When purchasesResult.c is null, zzu.zzk() is passed to the listener in its
                // place.
                List purchaseList = (List) purchasesResult.c;
                if (purchaseList != null) {
                    PurchasesListener purchasesListener = (PurchasesListener) future;
                    ResponseResult finalResult = (ResponseResult) purchasesResult.d;
                    ((com.applovin.exoplayer2.a.v) purchasesListener).c(finalResult, purchaseList);
                } else {
                    PurchasesListener purchasesListener = (PurchasesListener) future;
                    ResponseResult finalResult = (ResponseResult) purchasesResult.d;
                    zzu emptyList = zzu.zzk();
                    ((com.applovin.exoplayer2.a.v) purchasesListener).c(finalResult, emptyList);
                }
                return null;
            default:
                return runInterceptorChain();
        }

    }

    /**
     * Expects future to hold the executor Future stored by enqueue or execute, and cancels it with
     * interruption unless it is null or already cancelled. It takes the same lock as those
     * methods, so it sees the Future once either has stored it.
     */
    @Override
    public final void cancel() {
        synchronized(this) {
            Future future = (Future)this.future;
            if (future != null && !future.isCancelled()) {
                ((Future)this.future).cancel(true);
            }

        }
    }

    /**
     * Runs the call asynchronously by submitting a MultiTargetRunnable built with this call and
     * the callback to the client's executor. The null check and the assignment share the lock, so
     * of two concurrent calls only one is submitted and the other gets IllegalStateException.
     */
    @Override
    public final void enqueue(Callback callback) {
        synchronized(this) {
            if (future != null) {
                throw new IllegalStateException("Already enqueued");
            } else {
                future = ((HttpClient)owner).executor().submit(new MultiTargetRunnable(22, this, callback));
            }
        }
    }

    /**
     * Submits this call to the client's executor, which runs call() and so runInterceptorChain,
     * then blocks on the Future. enqueue and execute share the one future slot, so calling either
     * after the other throws IllegalStateException. The outer catch rethrows everything through
     * sneakyThrow, so an IOException reaches the caller even though none is declared.
     */
    @Override
    public final Response execute() {
        try {
            Future future;
            synchronized(this) {
                if (this.future != null) {
                    throw new IllegalStateException("Already executed");
                }
                // The Future is stored before the lock is released, so cancel can interrupt the
                // wait below.
                future = ((HttpClient)owner).executor().submit(this);
                this.future = future;
            }

            try {
                return (Response)future.get();
            } catch (Exception e) {
                Throwable cause;
                // The cause chain is searched for the first IOException, which is thrown as is. An
                // ExecutionException wrapping an IOException yields that IOException, while any
                // other failure becomes a new IOException.
                for(cause = e; cause != null; cause = cause.getCause()) {
                    if (cause instanceof IOException) {
                        throw (IOException)cause;
                    }
                }

                throw new IOException(new Throwable("Unknown Error"));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Meaningful only for HTTP calls, where argument holds the Request.
     */
    @Override
    public final Request request() {
        return (Request)argument;
    }

    /**
     * HTTP constructor: taskType 5 routes call() to the interceptor chain, and future is left null
     * until enqueue or execute stores the Future.
     */
    public BillingCallable(HttpClient client, Request request) {
        this.taskType = 5;
        this.owner = client;
        this.argument = request;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
