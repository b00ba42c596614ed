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
 * Single callback object for many listener types; {@code kind} selects which
 * handler receives the captured {@code target} and {@code payload}.
 */
public final class CallbackDispatcher
        implements p_2.a_2, p_2.b_2, d_2.a_2, c_2.a_2, ConsumeListener,
        BannerWrapper.OnSizeChangeListener, SettableFuture.Listener, Logger.a_2, GuardedTask,
        ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        OnCompleteListener, c6_2, ld_2.b_2 {
    /**
     * For the kind-switched callbacks, target and payload must be the exact types that kind's
     * branch casts to; a mismatch only fails when the callback fires.
     */
    public final Object target;
    public final Object payload;
    /**
     * Read only by execute, both onComplete methods and invoke(Object); every other callback
     * ignores it.
     */
    public final int kind;

    /**
     * Nothing is validated here, so any kind is accepted; unknown kinds fall to each switch's
     * default branch.
     */
    public CallbackDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Like every callback without a switch, this ignores kind and always uses the same casts.
     */
    @Override
    public String a_6() {
        return rf_2.a((rf_2) this.target, (String) this.payload);
    }

    @Override
    public void accept(Object p) {
        Banner.a((BannerOptions) this.target, (Activity) this.payload, (Integer) p);
    }

    /**
     * Response code 0 passes the purchase on; any other code reports error 115 and logs the code
     * with the debug message.
     */
    public void handlePurchase(BillingResponse billingResult) {
        AdsConfig this$0 = (AdsConfig) this.target;
        Purchase purchase = (Purchase) this.payload;
        PurchaseStatusListener purchaseStatusListener = AdsConfig.statusListener;
        // All three are checked before any billing work starts.
        CheckUtils.checkParameterNotNull(this$0, "this$0");
        CheckUtils.checkParameterNotNull(purchase, "$purchase");
        CheckUtils.checkParameterNotNull(billingResult, "billingResult");
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            this$0.processPurchase(purchase);
        } else {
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
                    final String where = ("DELETE FROM events WHERE _id in " + EventStore.toIdList(points));
                    store.getDatabase().compileStatement(where).execute();
                }
                return null;
            default:
                EventUploader parentUploader = (EventUploader) this.target;
                Map map = (Map) this.payload;
                // Throws NullPointerException early if the target uploader is null.
                parentUploader.getClass();
                // Each key must be a String and each value an Integer; a null value fails on
                // unboxing. Counts widen to long, e.g. 3 becomes 3L, and all share one drop
                // reason. An empty map records nothing.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    EventStore metricsStore = (EventStore) parentUploader.healthMetricsStore;
                    long intValue = (Integer) entry.getValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String str = (String) entry.getKey();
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
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b_2.a_2) this.target,
                        (an.a_2) this.payload, (com.applovin.exoplayer2.a.b_2) obj);
                break;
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
        switch (this.kind) {
            case 16:
                AdDisplay.a((ActivityProvider) this.target, (ActivityProvider.a_2) this.payload,
                        (Boolean) p, th);
                break;
            case 17:
                j0_2.a((j0_2) this.target, (ei_2) this.payload, (Boolean) p, th);
                break;
            case 18:
                MediationManager.a((MediationManager) this.target, (ValuePair) this.payload,
                        (ta_2) p, th);
                break;
            case 19:
                AdapterPool.a((AdapterPool) this.target, (NetworkAdapter) this.payload,
                        (Boolean) p, th);
                break;
            case 20:
                n3_2.a((n3_2) this.target, (i0_2) this.payload, (Boolean) p, th);
                break;
            case 21:
                n7_2.a((n7_2) this.target, (SettableFuture) this.payload,
                        (NetworkResult) p, th);
                break;
            default:
                v6_2.a((v6_2) this.target, (AdDisplay) this.payload,
                        (DisplayResult) p, th);
        }
    }

    @Override
    public void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result) {
        c_2.e((c_2) this.target, (c_2.a_2) this.payload, result);
    }

    @Override
    public void onSizeChange(int p, int p1) {
        BannerView.a((BannerView) this.target, (View) this.payload, p, p1);
    }

    @Override
    public void a() {
        h0_2.a((h0_2) this.target, (e2_2) this.payload);
    }

    /**
     * Ignores kind; target must be an a_2 instance, not the b_2.a_2 type used by invoke(Object).
     */
    @Override
    public void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        com.applovin.exoplayer2.a.a_2.N((com.applovin.exoplayer2.a.a_2) this.target, (an) this.payload,
                (com.applovin.exoplayer2.a.b_2) obj, flags);
    }

    /**
     * Kind 0 forwards to CoreController, kind 1 handles an in-app review request, and any other
     * kind applies the splash remote config.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                CoreController coreController = (CoreController) this.target;
                // The payload is not forwarded; onTaskComplete receives null in its place.
                ValueUtils.consume(this.payload);
                CoreController.onTaskComplete(coreController, null, task);
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                com.google.android.play.core.review.b_2 reviewManager =
                        (com.google.android.play.core.review.b_2) this.payload;
                MainActivity mainActivity2 = MainActivity.instance;
                mainActivity.getClass();

                // On success the review flow starts with the returned ReviewInfo, and
                // CompleteToastListener is notified when it ends.
                if (task.isSuccessful()) {
                    reviewManager.a(mainActivity, (ReviewInfo) task.getResult()).addOnCompleteListener(new CompleteToastListener(mainActivity));

                } else {
                    ((ReviewException) task.getException()).b();
                }
                break;
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                FirebaseRemoteConfig firebaseRemoteConfig =
                        (FirebaseRemoteConfig) this.payload;
                int splashFlag = SplashActivity.SPLASH_FLAG;
                splashActivity.getClass();
                // On a failed task nothing is saved, no dialog is shown and requestConsentAndAds
                // is not called from here.
                if (!task.isSuccessful()) {
                    break;
                }
                // The returned Task is not awaited, so the reads below see the values already
                // active, not the ones this call fetches.
                firebaseRemoteConfig.fetchAndActivate();
                // Parsed as Appinfo JSON further down, after the other values are stored.
                String string =
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.config_app_info));
                String string2 =
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.widget_notification));
                PrefManager.SaveString(splashActivity, "notification_widget", string2);
                PrefManager.SaveBoolean(splashActivity,
                        "t2i_shown_at_first_pos", firebaseRemoteConfig.getBoolean("t2i_shown_at_first_pos"));
                PreferenceHelper preferenceHelper =
                        PreferenceHelper.getInstance(splashActivity);

                preferenceHelper.putString("App_MaintenanceMessage",
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.App_MaintenanceMessage)));
                preferenceHelper.putBoolean("App_User_Move",
                        firebaseRemoteConfig.getBoolean(splashActivity.getString(R.string.App_User_Move)));
                preferenceHelper.putString("App_User_MoveMessage",
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.App_User_MoveMessage)));
                preferenceHelper.putString("App_User_Move_Link",
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.App_User_Move_Link)));
                preferenceHelper.putString("App_Update",
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.App_Update)));

                // A parse failure stops the rest of this block and resets
                // start_flow_skip_permisson to 0; puts that already ran keep their values. putInt
                // takes the value before the key.
                try {
                    preferenceHelper.putInt(Integer.parseInt(firebaseRemoteConfig.getString(
                            splashActivity.getString(R.string.start_flow_skip_permisson_key))),
                            "start_flow_skip_permisson");

                    preferenceHelper.putBoolean("language_always_show",
                            firebaseRemoteConfig.getBoolean(splashActivity.getString(R.string.lang_show_after_install_key)));

                    PrefManager.SaveString(splashActivity,
                            "setting_iap_screen_after_splash",
                            firebaseRemoteConfig.getString(splashActivity.getString(R.string.start_gen_skip_permisson_key)));

                    PrefManager.SaveInt(splashActivity, "limit_time_render_by_reward"
                            , Integer.parseInt(firebaseRemoteConfig.getString(splashActivity.getString(R.string.limit_time_render_by_reward))));
                    // Reads back the value just saved, or 0 if it is absent.
                    int time = PrefManager.getInt(splashActivity, "limit_time_render_by_reward", 0);
                    // -1 means the value has not been set yet
                    if (MyApp.instance.rewardSession == -1) {
                        // Once set, later fetches leave the session value unchanged.
                        MyApp.instance.rewardSession = time;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    preferenceHelper.putInt(0, "start_flow_skip_permisson");
                }
                preferenceHelper.putString(splashActivity.getString(R.string.renewal_wifi),
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.renewal_wifi)));

                preferenceHelper.putString("App_Update_Message",
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.App_Update_Message)));

                preferenceHelper.putBoolean("App_Maintenance",
                        firebaseRemoteConfig.getBoolean(splashActivity.getString(R.string.App_Maintenance)));

                preferenceHelper.putBoolean(
                        splashActivity.getString(R.string.next_iap_screen_after_splash_key),
                        firebaseRemoteConfig.getBoolean(
                                splashActivity.getString(R.string.next_iap_screen_after_splash_key))
                );

                // A non-numeric value stops the remaining puts with no fallback; e.g. if
                // point_max_key fails, both storing point values keep their previous contents.
                try {
                    preferenceHelper.putInt(Integer.parseInt(
                            firebaseRemoteConfig.getString(splashActivity.getString(R.string.storing_free_generation))),
                            splashActivity.getString(R.string.storing_free_generation));
                    preferenceHelper.putInt(Integer.parseInt(
                            firebaseRemoteConfig.getString(splashActivity.getString(R.string.point_max_key))),
                            splashActivity.getString(R.string.point_max_key));
                    preferenceHelper.putInt(
                            Integer.parseInt(
                                    firebaseRemoteConfig.getString(
                                            splashActivity.getString(R.string.storing_point_max_key)
                                    )
                            ),
                            splashActivity.getString(R.string.storing_point_max_key));
                    preferenceHelper.putInt(
                            Integer.parseInt(
                                    firebaseRemoteConfig.getString(
                                            splashActivity.getString(
                                                    R.string.storing_point_free_generation
                                            )
                                    )
                            ),
                            splashActivity.getString(
                                    R.string.storing_point_free_generation
                            )
                    );
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                preferenceHelper.putBoolean("crop_dialog_show",
                        firebaseRemoteConfig.getBoolean(splashActivity.getString(R.string.crop_dialog_show)));
                // The same data_code value is stored here and set as an analytics user property
                // below.
                preferenceHelper.putString("datacode", firebaseRemoteConfig.getString("data_code"));
                preferenceHelper.putString(splashActivity.getString(R.string.key_allow_topic),
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.key_allow_topic)));
                MyApp.instance.analytics
                        .setUserProperty("data_code", firebaseRemoteConfig.getString("data_code"));
                // Round-tripping through Appinfo keeps only its fields; an empty config string
                // gives null, which Gson writes back as the text null.
                Appinfo appinfo = (new Gson()).fromJson(string, Appinfo.class);
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(splashActivity).edit();
                edit.putString("Appinfo", (new Gson()).toJson(appinfo));
                edit.apply();
                // Only the first match applies: maintenance, then user move, then update. Showing
                // any of these dialogs skips requestConsentAndAds.
                if (preferenceHelper.getBoolean("App_Maintenance")) {
                    // Dialog width is 90% of the screen width, truncated; e.g. 1080 px gives 972.
                    int width = (int) ((double) splashActivity.getResources().getDisplayMetrics().widthPixels * 0.9);
                    final Dialog dialog = new AppNoticeDialog(splashActivity, 0);
                    dialog.show();
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                } else if (preferenceHelper.getBoolean("App_User_Move")) {
                    int width = (int) ((double) splashActivity.getResources().getDisplayMetrics().widthPixels * 0.9);
                    final Dialog dialog = new AppNoticeDialog(splashActivity, 1);
                    dialog.show();
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                } else if (preferenceHelper.getString("App_Update") != null && !preferenceHelper.getString("App_Update").equals("") && (Integer.parseInt(preferenceHelper.getString("App_Update")) > 31)) {
                    int width = (int) ((double) splashActivity.getResources().getDisplayMetrics().widthPixels * 0.9);
                    final Dialog dialog = new AppNoticeDialog(splashActivity, 2);
                    dialog.show();
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                } else if (splashActivity.getIntent().getExtras() != null) {
                    if (splashActivity.getIntent().getExtras().getString(RemoteConfig.idKey) != null) {
                        splashActivity.requestConsentAndAds();

                    } else if (splashActivity.getIntent().getStringExtra(RemoteConfig.activityKey) != null) {
                        String text_activity = splashActivity.getIntent().getStringExtra(RemoteConfig.activityKey);
                        // REORDER_TO_FRONT brings an existing MainActivity forward instead of
                        // stacking a new one.
                        Intent intent = new Intent(splashActivity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("Activity", text_activity);
                        intent.setAction("main");
                        splashActivity.startActivity(intent);

                    } else {
                        splashActivity.requestConsentAndAds();
                    }

                } else {
                    splashActivity.requestConsentAndAds();
                }
                // Starts regardless of which branch ran above, but only when a connection is
                // reported.
                if (ConnectionUtils.isConnected(splashActivity)) {
                    new Thread(new BackgroundTask(splashActivity, 0)).start();
                }
                break;
        }

    }

    /**
     * Ignores kind. On code 0 each ProductInfo is checked and wrapped; on any other code the error
     * is reported and the listener told of the failure.
     */
    @Override
    public void onProductDetailsResponse(BillingResponse billingResult, ArrayList arrayList) {
        AdsConfig this$0 = (AdsConfig) this.target;
        StringListCallback listener = (StringListCallback) this.payload;
        PurchaseStatusListener purchaseStatusListener = AdsConfig.statusListener;
        CheckUtils.checkParameterNotNull(this$0, "this$0");
        CheckUtils.checkParameterNotNull(listener, "$listener");
        CheckUtils.checkParameterNotNull(billingResult, "billingResult");
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            ArrayList detailsList = new ArrayList();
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
                CoroutineHelper.launch(this$0.scope, null, 0, coroutine, 3);
            }
        } else {
            this$0.reportError(AdsConfig.toErrorCode(responseCode), null);
            // E.g. 3 products and code 6 give "Failed to retrieve info for 3 products, 6".
            // Locale.US keeps the digits ASCII.
            String format = String.format(Locale.US, "Failed to retrieve info for %d products, %d", Arrays.copyOf(new Object[]{arrayList.size(), Integer.valueOf(responseCode)}, 2));
            CheckUtils.checkValueNotNull(format, "format(locale, format, *args)");
            // The prefix is joined with no separator, e.g. "BillingProcessorFailed to
            // retrieve...".
            AdsLogger.logError("BillingProcessor".concat(format));
            this$0.notifyProductsFailed(format, listener);
        }
    }

    /**
     * Ignores kind; target must be a DefaultAnalyticsCollector and payload a Player.
     */
    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.h0((DefaultAnalyticsCollector) this.target, (Player) this.payload, (AnalyticsListener) obj, flagSet);
    }

}
