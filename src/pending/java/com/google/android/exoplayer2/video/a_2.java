/*
 * One callback object serves many unrelated listener and functional interfaces. Each instance
 * holds a target object c and an integer code b, and each interface method casts c to the type it
 * expects and forwards its arguments to a static helper. The one-argument apply, handle,
 * onFailure, onImpression, test and the Task-taking then switch on b, and every unlisted code
 * falls to the default branch. The other methods ignore b. Nothing is kept beyond these two final
 * fields.
 */
package com.google.android.exoplayer2.video;

import android.view.Display;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.search.SearchView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.google.sdk_bmik.CoreController;
import com.smaato.sdk.core.network.ConnectionStatusWatcher;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.ub.UbId;
import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector;
import com.vungle.ads.a0_2;
import com.vungle.ads.b1_2;

import app.ui2.PathBuilder;

import transform.Transformer;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;

import inappmessaging.LayoutDirections;

import flow.Emitter;
import flow.OnSubscribe;

import functions.Condition;
import functions.Mapper;

import insets.ViewInsets;

import accessibility.InsetsListener;
import app.accessibility.ViewPredicate;

import metrics.EventLogger;
import metrics.Transport;

import failure.FailureTarget;

import operators.BaseEmitter;

import padding.RelativePadding;

public final class a_2 implements VideoFrameReleaseHelper.DisplayHelper.Listener, ViewPredicate, InsetsListener, Transformer, Deferred.DeferredHandler, Continuation, Mapper, Condition, ProgramaticContextualTriggers.Listener, OnSubscribe, MetricsLoggerClient.EngagementMetricsLoggerInterface, SuccessContinuation, EventLogger, OnFailureListener, NullableSupplier, ConnectionStatusWatcher.Callback, Predicate, NonNullConsumer, BiFunction, com.vungle.ads.internal.d0_2 {
    // Selects which target call a shared callback method forwards to.
    public final int b;
    /**
     * Target of the forwarded call. Each method casts it to its own expected type, so a target of
     * the wrong type is detected only when that method runs, as a ClassCastException.
     */
    public final Object c;

    /**
     * Which codes mean anything depends on the method the caller will invoke: for example, 12 only
     * matters to the one-argument apply, 19 only to onFailure and 28 only to onImpression.
     */
    public a_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    /**
     * BlockingQueue.add does not wait for space: on a full bounded queue it throws
     * IllegalStateException, and a null element throws NullPointerException.
     */
    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        ((BlockingQueue) this.c).add((VastResult) obj);
    }

    @Override
    public final Object apply(Object obj) {
        // Code 12 passes the RateLimit to RateLimiterClient.g. Any other code treats the argument
        // as a SessionEvent for EventGDTLogger.a.
        int i = this.b;
        Object target = this.c;
        switch (i) {
            case 12:
                return RateLimiterClient.g((RateLimiterClient) target, (RateLimitProto.RateLimit) obj);
            default:
                return EventGDTLogger.a((EventGDTLogger) target, (SessionEvent) obj);
        }
    }

    @Override
    public final ViewInsets onApplyInsets(View view, ViewInsets insets, RelativePadding padding) {
        View paddedView = ((SearchView) this.c).h;
        // Start and end padding are mapped to left and right by the padded view's own direction,
        // and then the left and right insets are added. For example, start 8, end 4 with insets
        // left 10, right 2 gives left 18, right 6 in LTR and left 14, right 10 in RTL.
        boolean rtl = LayoutDirections.isRtl(paddedView);
        int start = padding.start;
        int end = padding.end;
        paddedView.setPadding((rtl ? end : start) + insets.getLeft(), padding.top, (rtl ? start : end) + insets.getRight(), padding.bottom);
        // The insets are returned exactly as received.
        return insets;
    }

    @Override // com.smaato.sdk.core.util.fi.NullableSupplier
    public final Object get() {
        com.smaato.sdk.core.datacollector.d_2 collector = (com.smaato.sdk.core.datacollector.d_2) this.c;
        // getClass() throws NullPointerException here if the target is null, before any WebView is
        // built.
        collector.getClass();
        // A new WebView is created on every call just to read its user-agent string; nothing is
        // cached here.
        return new WebView(collector.a).getSettings().getUserAgentString();
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        // Code 6 goes to the native-component proxy, code 7 to RemoteConfigDeferredProxy with a
        // listener target, and any other code to ProxyAnalyticsConnector.
        int i = this.b;
        Object obj = this.c;
        switch (i) {
            case 6:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) obj, provider);
                return;
            case 7:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) obj, provider);
                return;
            default:
                ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) obj, provider);
                return;
        }
    }

    @Override
    public final void logEvent(byte[] bytes) {
        TransportClientModule.b((Transport) this.c, bytes);
    }

    @Override
    public final boolean matches(View view) {
        // The view argument is never consulted. The answer comes only from the drag handle's c()
        // at call time.
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.c;
        int i = BottomSheetDragHandleView.l;
        return bottomSheetDragHandleView.c();
    }

    @Override // com.smaato.sdk.core.network.ConnectionStatusWatcher.Callback
    public final void onConnectionStateChanged() {
        NetworkStateMonitor.c((NetworkStateMonitor) this.c);
    }

    @Override // com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.c, display);
    }

    @Override // com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers.Listener
    public final void onEventTrigger(String str) {
        ProgrammaticContextualTriggerFlowableModule.b((Emitter) this.c, str);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Code 19 reports to the CoreController target. Any other code first passes the target to
        // PathBuilder.checkIsNull and then reports with a null FailureTarget, so the target itself
        // is not forwarded.
        int i = this.b;
        Object obj = this.c;
        switch (i) {
            case 19:
                CoreController.onTaskFailure((CoreController) obj, exc);
                return;
            default:
                PathBuilder.checkIsNull(obj);
                CoreController.onTargetFailure((FailureTarget) null, exc);
                return;
        }
    }

    @Override
    public final void onImpression(View view) {
        // Code 28 routes the view to a0_2.a and any other code to b1_2.d, each with the target
        // cast to match.
        int i = this.b;
        Object obj = this.c;
        switch (i) {
            case 28:
                a0_2.a((a0_2) obj, view);
                return;
            default:
                b1_2.d((b1_2) obj, view);
                return;
        }
    }

    @Override
    public final void subscribe(Emitter emitter) {
        // The emitter must be a BaseEmitter; any other Emitter implementation throws
        // ClassCastException.
        ProgrammaticContextualTriggerFlowableModule.a((ProgrammaticContextualTriggerFlowableModule) this.c, (BaseEmitter) emitter);
    }

    @Override
    public final boolean test(Object obj) {
        // Code 10 checks a campaigns response, 23 checks an AdMarkup against a UbId, and 25 and
        // the default both check a Tracking.
        int i = this.b;
        Object target = this.c;
        switch (i) {
            case 10:
                return CampaignCacheClient.c((CampaignCacheClient) target, (FetchEligibleCampaignsResponse) obj);
            case 23:
                return UbCache.b((UbId) target, (AdMarkup) obj);
            case 25:
                com.smaato.sdk.video.vast.tracking.b_2 tracker = (com.smaato.sdk.video.vast.tracking.b_2) target;
                Tracking tracking = (Tracking) obj;
                // true ^ contains negates the lookup: a Tracking already in the tracker's b yields
                // false and an absent one yields true, so used as a filter it keeps only entries
                // not in b.
                return true ^ tracker.b.contains(tracking);
            default:
                return VastEventTracker.c((VastEventTracker) target, (Tracking) obj);
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.c, (ConfigContainer) obj);
    }

    @Override // com.smaato.sdk.core.util.fi.BiFunction
    public final Object apply(Object obj, Object value) {
        return MacroInjector.a((MacroInjector) this.c, (Map.Entry) obj, (String) value);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Code 8 hands the task to SessionReportingCoordinator, code 9 pairs it with a
        // CountDownLatch for Utils.c, and any other code treats the target itself as a second
        // Task.
        int i = this.b;
        Object obj = this.c;
        switch (i) {
            case 8:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) obj, task);
            case 9:
                return Utils.c((CountDownLatch) obj, task);
            default:
                return FirebaseRemoteConfig.h((Task) obj, task);
        }
    }
}
