/*
 * Serves as the implementation of several single-method callbacks at once: a ListenerSet event for
 * two player analytics stacks, a track-info factory, an in-app message display, a task
 * continuation, a paid-ad listener and a non-null consumer. The two Object fields have no fixed
 * type; each interface method uses kind to choose a branch, casts the fields to what that branch
 * needs and passes them, with its own arguments, to a static helper. Kinds 0–6 and 22–28 serve
 * invoke, 7 serves create, 10–11 then, 13–14 onPaidEvent and 16–20 accept, and each method also
 * has a default branch. displayMessage ignores kind.
 */
package com.google.android.exoplayer2.analytics;

import android.app.Activity;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.sdk_bmik.AdmobBannerAds;
import com.google.sdk_bmik.BannerGamAds;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.fi.NonNullConsumerUtils;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.TrackSelectionParameters;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Two distinct ListenerSet.Event interfaces are implemented, so one invoke(Object) body serves
 * both. Which listener type arrives depends on the set the instance was added to.
 */
public final class MultiPurposeEvent implements ListenerSet.Event,
        DefaultTrackSelector.TrackInfo.Factory,
        FirebaseInAppMessagingDisplay,
        Continuation,
        OnPaidEventListener,
        NonNullConsumer,
        io.bidmachine.media3.common.util.ListenerSet.Event {

    /**
     * Must match the interface method that will be called, because any other kind falls to that
     * method's default branch and its casts. For example, kind 13 passed to invoke reaches the
     * io.bidmachine default branch and throws ClassCastException unless eventTime is that stack's
     * EventTime or null.
     */
    public final int kind;
    /**
     * Holds the helper's first argument, whatever the branch needs, such as an EventTime, track
     * selector Parameters, an in-app display, a String, an AdsFloorDetail, a config handler, a
     * Set, a consumer or a parser Builder.
     */
    public final Object eventTime;
    /**
     * Holds the helper's second argument, such as a VideoSize, Tracks, a String or int[], an
     * Activity, an AdView, a Date, a Map, a Task or a List.
     */
    public final Object any;

    /**
     * Nothing is checked here. A mismatch between kind and the runtime types shows up only later,
     * as a ClassCastException inside the interface method, unless the value is null, which every
     * cast accepts.
     */
    public MultiPurposeEvent(int kind, Object eventTime, Object any) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.any = any;
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 0 to 6 use the com.google.android.exoplayer2 collector. Kinds 22 to 28 and every
        // other value use the io.bidmachine.media3 one, so an unlisted kind such as 9 reaches the
        // default branch and its TrackSelectionParameters cast.
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.h(
                    (AnalyticsListener.EventTime) eventTime, (VideoSize) any, (AnalyticsListener) listener);
            case 1 -> DefaultAnalyticsCollector.Z(
                    (AnalyticsListener.EventTime) eventTime, (Tracks) any, (AnalyticsListener) listener);
            case 2 -> DefaultAnalyticsCollector.L(
                    (AnalyticsListener.EventTime) eventTime, (AudioAttributes) any, (AnalyticsListener) listener);
            case 3 -> DefaultAnalyticsCollector.S(
                    (AnalyticsListener.EventTime) eventTime, (Player.Commands) any, (AnalyticsListener) listener);
            case 4 -> DefaultAnalyticsCollector.N(
                    (AnalyticsListener.EventTime) eventTime, (CueGroup) any, (AnalyticsListener) listener);
            case 5 -> DefaultAnalyticsCollector.t(
                    (AnalyticsListener.EventTime) eventTime, (PlaybackParameters) any, (AnalyticsListener) listener);
            case 6 -> DefaultAnalyticsCollector.s(
                    (AnalyticsListener.EventTime) eventTime, (List) any, (AnalyticsListener) listener);

            //bid machine
            case 22 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.Z(
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime,
                    (List) any,
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
            case 23 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.s(
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime,
                    (io.bidmachine.media3.common.VideoSize) any,
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
            case 24 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.q0(
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime,
                    (DeviceInfo) any,
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
            case 25 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.i(
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime,
                    (io.bidmachine.media3.common.PlaybackParameters) any,
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
            case 26 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.h(
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime,
                    (io.bidmachine.media3.common.Tracks) any,
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
            case 27 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.S(
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime,
                    (io.bidmachine.media3.common.AudioAttributes) any,
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
            case 28 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.o0(
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime,
                    (io.bidmachine.media3.common.text.CueGroup) any,
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
            default -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.e0(
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime,
                    (TrackSelectionParameters) any,
                    (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
        }
    }

    @Override
    public List create(int groupIndex, TrackGroup trackGroup, int[] formatSupport) {
        // Only kind 7 treats any as a String for d. Every other kind treats it as an int[] for c,
        // and both branches cast eventTime to DefaultTrackSelector.Parameters.
        return switch (kind) {
            case 7 -> DefaultTrackSelector.d(
                    (DefaultTrackSelector.Parameters) eventTime, (String) any,
                    groupIndex, trackGroup, formatSupport);
            default -> DefaultTrackSelector.c(
                    (DefaultTrackSelector.Parameters) eventTime, (int[]) any,
                    groupIndex, trackGroup, formatSupport);
        };
    }

    @Override
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callbacks) {
        // Every instance used as a display passes eventTime as the display object and any as the
        // Activity, together with the message and callbacks it receives.
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a(
                (com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) eventTime, (Activity) any,
                inAppMessage, callbacks
        );
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Kind 13 reports through AdmobBannerAds with a String key, and 14 through
        // reportFloorAdRevenue with an AdsFloorDetail. Every other kind goes to
        // reportUnitAdRevenue with a String and an AdManagerAdView.
        switch (kind) {
            case 13 -> AdmobBannerAds.trackUnitRevenue(
                    (String) eventTime, (AdView) any, adValue
            );
            case 14 -> BannerGamAds.reportFloorAdRevenue(
                    (AdsFloorDetail) eventTime, (AdManagerAdView) any, adValue
            );
            default -> BannerGamAds.reportUnitAdRevenue(
                    (String) eventTime, (AdManagerAdView) any, adValue
            );
        }
    }

    @Override
    public Object then(Task task) {
        // The helper's return value becomes the continuation's result. Kind 10 passes a Date and
        // 11 a Map to ConfigFetchHandler; any other kind treats eventTime as a
        // ConfigRealtimeHttpClient and any as a Task, with the completed task last.
        return switch (kind) {
            case 10 -> ConfigFetchHandler.d(
                    (ConfigFetchHandler) eventTime, (Date) any, task
            );
            case 11 -> ConfigFetchHandler.e(
                    (ConfigFetchHandler) eventTime, (Map) any, task
            );
            default -> ConfigRealtimeHttpClient.a(
                    (ConfigRealtimeHttpClient) eventTime, (Task) any, task
            );
        };
    }

    @Override
    public void accept(Object vastResultObject) {
        // Kind 16 passes the value on untyped and 17 casts it to VastResult. Kinds 18 to 20 and
        // every other kind cast it to ParseResult and hand it to a parser with that parser's
        // Builder and a List.
        switch (kind) {
            case 16 -> NonNullConsumerUtils.a(
                    (NonNullConsumer) eventTime, (NonNullConsumer) any, vastResultObject
            );
            case 17 -> VastTreeBuilder.a(
                    (Set) eventTime, (NonNullConsumer) any, (VastResult) vastResultObject
            );
            case 18 -> ExtensionParser.c(
                    (Extension.Builder) eventTime, (List) any, (ParseResult) vastResultObject
            );
            case 19 -> IconParser.g(
                    (Icon.Builder) eventTime, (List) any, (ParseResult) vastResultObject
            );
            case 20 -> VerificationParser.f(
                    (Verification.Builder) eventTime, (List) any, (ParseResult) vastResultObject
            );
            default -> VideoClicksParser.c(
                    (VideoClicks.Builder) eventTime, (List) any, (ParseResult) vastResultObject
            );
        }
    }
}
