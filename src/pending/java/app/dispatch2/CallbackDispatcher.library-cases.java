// Library and SDK-internal parts of the R8-merged callback app.dispatch2.CallbackDispatcher, moved here
// unchanged: AppLovin ExoPlayer / Google ExoPlayer analytics events, Fyber FairBid futures and banners,
// AppLovin debugger and privacy flow, Chartboost, datatransport event store, the Play Billing callbacks
// reached only from billing/task/BillingCallable (Play Billing internals), and onComplete kind 0
// (CoreController.onTaskComplete, which no SDK code declares or calls). Not compiled.
package app.dispatch2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import coroutines.CoroutineHelper;
import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.privacy.a.c_2;
import com.applovin.impl.sdk.n_2;
import com.meltato.android.sdk.billing.dto.SdkProductDetails;
import com.chartboost.sdk.impl.e2_2;
import com.chartboost.sdk.impl.h0_2;
import com.chartboost.sdk.impl.ld_2;
import com.fyber.fairbid.ads.Banner;
import com.fyber.fairbid.ads.banner.BannerOptions;
import com.fyber.fairbid.ads.banner.internal.BannerView;
import com.fyber.fairbid.c6_2;
import com.fyber.fairbid.common.banner.BannerWrapper;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.ei_2;
import com.fyber.fairbid.i0_2;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.j0_2;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.NetworkResult;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.n3_2;
import com.fyber.fairbid.n7_2;
import com.fyber.fairbid.rf_2;
import com.fyber.fairbid.ta_2;
import com.fyber.fairbid.v6_2;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.sdk_bmik.AdsLogger;
import com.google.sdk_bmik.CoreController;
import com.google.sdk_bmik.PurchaseStatusListener;
import com.google.sdk_bmik.SaveAdsListCoroutine;
import com.google.sdk_bmik.StringListCallback;
import upload.EventUploader;
import storage.EventStore;
import metrics.DropReason;
import sync.GuardedTask;
import imagine.ai.art.photo.image.generator.AppNoticeDialog;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.Activity.CompleteToastListener;
import imagine.ai.art.photo.image.generator.Activity.BackgroundTask;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Package.Appinfo;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.PreferenceHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import billing.task.BillingResponse;
import billing.task.ConsumeListener;
import billing.task.ProductInfo;
import app.billing.AdsConfig;
import checks.CheckUtils;
import tuples.ValuePair;
import network.ConnectionUtils;
import results.ResultUtils;
import values.ValueUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Every method here reads target and payload, and the switches also read kind, casting each to the
 * type its call needs; a value of another type throws ClassCastException before anything is
 * forwarded.
 */
final class CallbackDispatcher_library_cases {
    /**
     * Like every callback without a switch, this ignores kind and always uses the same casts.
     */
    @Override
    public String a_6() {
        // The string from rf_2.a is returned unchanged; a null payload is passed on as null, since
        // casting null succeeds.
        return rf_2.a((rf_2) this.target, (String) this.payload);
    }

    @Override
    public void accept(Object p) {
        // p must be an Integer or null, and it goes to Banner.a after the options and the
        // activity.
        Banner.a((BannerOptions) this.target, (Activity) this.payload, (Integer) p);
    }

    /**
     * Response code 0 passes the purchase on; any other code reports error 115 and logs the code
     * with the debug message.
     */
    public void handlePurchase(BillingResponse billingResult) {
        // target must be the AdsConfig whose processPurchase or reportError runs, and payload the
        // Purchase being handled.
        AdsConfig this$0 = (AdsConfig) this.target;
        Purchase purchase = (Purchase) this.payload;
        PurchaseStatusListener purchaseStatusListener = AdsConfig.statusListener;
        // All three are checked before any billing work starts.
        CheckUtils.checkParameterNotNull(this$0, "this$0");
        CheckUtils.checkParameterNotNull(purchase, "$purchase");
        CheckUtils.checkParameterNotNull(billingResult, "billingResult");
        // Only code 0 leads to processPurchase; for example, code 7 takes the error branch.
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            this$0.processPurchase(purchase);
        } else {
            // The error report comes before the log, so it happens even if logging fails; for
            // example, code 7 with message "x" logs "BillingProcessor, handlePurchase error: 7,x".
            this$0.reportError(115, null);
            try {
                AdsLogger.logDebug("BillingProcessor, handlePurchase error: "
                        + responseCode + "," + billingResult.debugMessage);
            } catch (Throwable th) {
                // Only a failure in logging reaches here; the error report above has already been
                // made.
                ResultUtils.wrapFailure(th);
            }
        }
    }

    /**
     * Kind 24 deletes stored events by id; every other kind records per-key drop counts. Both
     * return null.
     */
    @Override
    public Object execute() {
        // Any kind other than 24 takes the drop-count branch, so the payload must then be a Map.
        switch (this.kind) {
            case 24:
                // Delete the given event ids from the store, if there are any
                EventUploader uploader = (EventUploader) this.target;
                Iterable points = (Iterable) this.payload;
                EventStore store = (EventStore) uploader.eventStore;
                // Throws NullPointerException here if the uploader has no event store.
                store.getClass();
                // With no ids no statement runs. The iterable is walked here and again by
                // toIdList, so it must allow more than one pass.
                if (points.iterator().hasNext()) {
                    // The id list text from EventStore.toIdList is appended directly after "in ",
                    // so all ids go into one DELETE statement.
                    final String where = ("DELETE FROM events WHERE _id in " + EventStore.toIdList(points));
                    // The statement is compiled and run once against the store's database; nothing
                    // is returned or counted.
                    store.getDatabase().compileStatement(where).execute();
                }
                return null;
            default:
                EventUploader parentUploader = (EventUploader) this.target;
                // payload maps a key string to an Integer count, and the map is only read here.
                Map map = (Map) this.payload;
                // Throws NullPointerException early if the target uploader is null.
                parentUploader.getClass();
                // Each key must be a String and each value an Integer; a null value fails on
                // unboxing. Counts widen to long, e.g. 3 becomes 3L, and all share one drop
                // reason. An empty map records nothing.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // The health-metrics store is read again on each entry; it is not the event
                    // store that kind 24 uses.
                    EventStore metricsStore = (EventStore) parentUploader.healthMetricsStore;
                    long intValue = (Integer) entry.getValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String str = (String) entry.getKey();
                    // Arguments go count, reason, key; for example, entry ("k", 3) becomes
                    // recordDropped(3L, INVALID_PAYLOD, "k").
                    metricsStore.recordDropped(intValue, reason, str);
                }
                return null;
        }
    }

    /**
     * obj is the listener being notified. Kinds 1, 2 and 4 to 8 go to
     * com.applovin.exoplayer2.a.a_2, kinds 26 and 27 to DefaultAnalyticsCollector.
     */
    @Override
    public void invoke(Object obj) {
        // Each case passes target, payload and the listener obj in that order; the cases differ
        // only in the called method and the payload type.
        switch (this.kind) {
            case 1:
                // Kind 1 expects an an.a_2 payload, and all the AppLovin cases need obj to be a
                // b_2 listener.
                com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b_2.a_2) this.target,
                        (an.a_2) this.payload, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            // Kind 2 expects an ak_2 payload; kinds 4, 5, 6, 7 and 8 expect ac_2, g.a_2, am, o_2
            // and m_2 in turn.
            case 2:
                com.applovin.exoplayer2.a.a_2.g0((com.applovin.exoplayer2.a.b_2.a_2) this.target,
                        (ak_2) this.payload, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            case 4:
                com.applovin.exoplayer2.a.a_2.W((com.applovin.exoplayer2.a.b_2.a_2) this.target,
                        (ac_2) this.payload, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            case 5:
                com.applovin.exoplayer2.a.a_2.d0((com.applovin.exoplayer2.a.b_2.a_2) this.target,
                        (com.applovin.exoplayer2.g.a_2) this.payload, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            case 6:
                com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b_2.a_2) this.target,
                        (am) this.payload, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            case 7:
                com.applovin.exoplayer2.a.a_2.w((com.applovin.exoplayer2.a.b_2.a_2) this.target,
                        (o_2) this.payload, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            case 8:
                com.applovin.exoplayer2.a.a_2.h0((com.applovin.exoplayer2.a.b_2.a_2) this.target,
                        (m_2) this.payload, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            case 26:
                // Kinds 26 and 27 use Google's ExoPlayer types, so obj must be an
                // AnalyticsListener and target an EventTime.
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.D(
                        (AnalyticsListener.EventTime) this.target, (Metadata) this.payload, (AnalyticsListener) obj);
                break;
            case 27:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.m(
                        (AnalyticsListener.EventTime) this.target, (DeviceInfo) this.payload, (AnalyticsListener) obj);
                break;
            // Any unlisted kind, including 3, lands here and must carry an EventTime and
            // TrackSelectionParameters.
            default:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
                        .g(
                                (AnalyticsListener.EventTime) this.target,
                                (TrackSelectionParameters) this.payload,
                                (AnalyticsListener) obj
                        );
        }
    }

    @Override
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 section,
            com.applovin.impl.mediation.debugger.ui.d.c_2 listItem) {
        // Target and payload come before the clicked section and item, in that order.
        com.applovin.impl.mediation.debugger.ui.f.a_2.a(
                (com.applovin.impl.mediation.debugger.ui.f.a_2) this.target,
                (n_2) this.payload, section, listItem);
    }

    /**
     * The result and throwable are passed on unchanged; the called method decides how a failure is
     * treated. Unlisted kinds go to v6_2.
     */
    @Override
    public void onComplete(Object p, Throwable th) {
        // Kinds 16, 17, 19 and 20 expect a Boolean result, 18 a ta_2, 21 a NetworkResult and any
        // other kind a DisplayResult; a null result passes every cast.
        switch (this.kind) {
            case 16:
                AdDisplay.a((ActivityProvider) this.target, (ActivityProvider.a_2) this.payload,
                        (Boolean) p, th);
                break;
            case 17:
                j0_2.a((j0_2) this.target, (ei_2) this.payload, (Boolean) p, th);
                break;
            case 18:
                // Kind 18 is the only case here whose payload is a ValuePair.
                MediationManager.a((MediationManager) this.target, (ValuePair) this.payload,
                        (ta_2) p, th);
                break;
            case 19:
                // Kind 19 passes the NetworkAdapter payload and the Boolean result to
                // AdapterPool.a along with its target.
                AdapterPool.a((AdapterPool) this.target, (NetworkAdapter) this.payload,
                        (Boolean) p, th);
                break;
            case 20:
                // Kind 20 forwards an i0_2 payload to n3_2.a.
                n3_2.a((n3_2) this.target, (i0_2) this.payload, (Boolean) p, th);
                break;
            case 21:
                // Kind 21 hands the SettableFuture payload to n7_2.a along with the network result
                // and the throwable.
                n7_2.a((n7_2) this.target, (SettableFuture) this.payload,
                        (NetworkResult) p, th);
                break;
            default:
                // For example, kind 22 or 0 ends here and needs a v6_2 target and an AdDisplay
                // payload.
                v6_2.a((v6_2) this.target, (AdDisplay) this.payload,
                        (DisplayResult) p, th);
        }
    }

    @Override
    public void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result) {
        // The flow result follows target and payload as the third argument to c_2.e.
        c_2.e((c_2) this.target, (c_2.a_2) this.payload, result);
    }

    @Override
    public void onSizeChange(int p, int p1) {
        // The two sizes are passed in the order received, after the target and the view payload.
        BannerView.a((BannerView) this.target, (View) this.payload, p, p1);
    }

    @Override
    public void a() {
        // This takes no arguments of its own; only target and payload reach h0_2.a.
        h0_2.a((h0_2) this.target, (e2_2) this.payload);
    }

    /**
     * Ignores kind; target must be an a_2 instance, not the b_2.a_2 type used by invoke(Object).
     */
    @Override
    public void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        // flags is forwarded unchanged as the last argument, after the listener.
        com.applovin.exoplayer2.a.a_2.N((com.applovin.exoplayer2.a.a_2) this.target, (an) this.payload,
                (com.applovin.exoplayer2.a.b_2) obj, flags);
    }

    // onComplete(Task), kind 0 (the SDK controller; no built code constructs it):
            case 0:
                /**
                 * The controller passed to onTaskComplete is the target itself, and the task is
                 * the one this completion was called with.
                 */
                CoreController coreController = (CoreController) this.target;
                // The payload is not forwarded; onTaskComplete receives null in its place.
                ValueUtils.consume(this.payload);
                CoreController.onTaskComplete(coreController, null, task);
                break;

    /**
     * Ignores kind. On code 0 each ProductInfo is checked and wrapped; on any other code the error
     * is reported and the listener told of the failure.
     */
    @Override
    public void onProductDetailsResponse(BillingResponse billingResult, ArrayList arrayList) {
        // The same AdsConfig target supplies the error report, the failure notice and the
        // coroutine scope.
        AdsConfig this$0 = (AdsConfig) this.target;
        // payload is the listener that hears of the outcome, directly on failure and through the
        // coroutine on success.
        StringListCallback listener = (StringListCallback) this.payload;
        PurchaseStatusListener purchaseStatusListener = AdsConfig.statusListener;
        // All three values are checked before the response code is read.
        CheckUtils.checkParameterNotNull(this$0, "this$0");
        CheckUtils.checkParameterNotNull(listener, "$listener");
        CheckUtils.checkParameterNotNull(billingResult, "billingResult");
        // As in handlePurchase, only code 0 counts as success, and any other code goes to the
        // error branch.
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            // One SdkProductDetails is made per ProductInfo, in list order; for example, 3 entries
            // give 3 wrapped details.
            ArrayList detailsList = new ArrayList();
            // An empty list is allowed: the loop adds nothing, and the empty result is still
            // handed on when a billing listener exists.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ProductInfo productDetails = (ProductInfo) it.next();
                CheckUtils.checkValueNotNull(productDetails, "it");
                detailsList.add(new SdkProductDetails(productDetails));
            }
            // Without a billing listener the wrapped list is dropped and the listener is never
            // called on success.
            if (this$0.billingListener != null) {
                SaveAdsListCoroutine coroutine = new SaveAdsListCoroutine(listener, detailsList, null);
                // The coroutine carries the listener and the wrapped list, and it is launched in
                // this$0.scope.
                CoroutineHelper.launch(this$0.scope, null, 0, coroutine, 3);
            }
        } else {
            // Unlike the fixed 115 in handlePurchase, the reported error code here is derived from
            // the response code by AdsConfig.toErrorCode.
            this$0.reportError(AdsConfig.toErrorCode(responseCode), null);
            // E.g. 3 products and code 6 give "Failed to retrieve info for 3 products, 6".
            // Locale.US keeps the digits ASCII.
            String format = String.format(Locale.US, "Failed to retrieve info for %d products, %d", Arrays.copyOf(new Object[]{arrayList.size(), Integer.valueOf(responseCode)}, 2));
            // The formatted text is checked before it is logged and passed to the listener.
            CheckUtils.checkValueNotNull(format, "format(locale, format, *args)");
            // The prefix is joined with no separator, e.g. "BillingProcessorFailed to
            // retrieve...".
            AdsLogger.logError("BillingProcessor".concat(format));
            // The listener receives the formatted text without the "BillingProcessor" prefix that
            // was logged.
            this$0.notifyProductsFailed(format, listener);
        }
    }

    /**
     * Ignores kind; target must be a DefaultAnalyticsCollector and payload a Player.
     */
    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        // flagSet follows the listener as the last argument, unchanged.
        DefaultAnalyticsCollector.h0((DefaultAnalyticsCollector) this.target, (Player) this.payload, (AnalyticsListener) obj, flagSet);
    }

}
