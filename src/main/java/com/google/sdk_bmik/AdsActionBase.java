/*
 * Reports ad lifecycle events for one ad through TrackingEventLogger. Each event is tagged with
 * the action name, tracking screen, ads name, script name value and a reload flag. Subclasses
 * inherit the final click, close and impression handlers and may override trackFailed and
 * trackShowed. The mutable adsName, scriptName and reloaded fields are read when each event fires,
 * so their setters must run before the event they should affect.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.StatusAdsResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SpreadBuilder;

public abstract class AdsActionBase implements AdsListener {

    public String adsName;
    public final ActionAdsName actionAdsName;
    /**
     * Sent as "yes" or "no" under the "reload" key in every event this class logs; it stays false
     * until setReloaded is called.
     */
    public boolean reloaded;
    public AdsScriptName scriptName;
    public final String trackingScreen;

    public AdsActionBase(String screenName, ActionAdsName actionAdsName2, String adsName2,
            AdsScriptName adsScriptName) {
        // Each check throws on a null argument, so a constructed instance starts with non-null
        // fields.
        Intrinsics.checkNotNullParameter(screenName, "trackingScreen");
        Intrinsics.checkNotNullParameter(actionAdsName2, "actionAdsName");
        Intrinsics.checkNotNullParameter(adsName2, "adsName");
        Intrinsics.checkNotNullParameter(adsScriptName, "scriptName");
        this.trackingScreen = screenName;
        this.actionAdsName = actionAdsName2;
        this.adsName = adsName2;
        this.scriptName = adsScriptName;
    }

    @Override
    public final void onClicked(boolean z) {
        TrackingEventLogger.trackAction(actionAdsName, StatusAdsResult.CLICKED, trackingScreen,
                ActionWithAds.SHOW_ADS, adsName, scriptName.getValue(),
                new Pair("reload", reloaded ? "yes" : "no"));
    }

    @Override
    public final void onClosed(boolean z) {
        TrackingEventLogger.trackAction(actionAdsName, StatusAdsResult.CLOSE, trackingScreen, ActionWithAds.SHOW_ADS,
                adsName, scriptName.getValue(), new Pair("reload", reloaded ? "yes" : "no"));
    }

    @Override
    public final void onImpression(boolean z) {
        // Impressions go through trackAdsAction with every field as a named pair. Only this event
        // records z, as "from_multi_type" with the value "true" or "false".
        TrackingEventLogger.trackAdsAction(actionAdsName, StatusAdsResult.IMPRESSION, trackingScreen, ActionWithAds.SHOW_ADS,
                new Pair("ads_name", adsName),
                new Pair("script_name", scriptName.getValue()),
                new Pair("from_multi_type", z ? "true" : "false"),
                new Pair("reload", reloaded ? "yes" : "no"));
    }

    @Override
    public final void onOpened() {
    }

    public final void setReloaded(boolean z) {
        this.reloaded = z;
    }

    public void trackFailed(boolean z) {
        String message = "";
        List listOf = new ArrayList();
        int i = 0;
        // Each chunk of at most 99 characters becomes its own pair: the first is keyed
        // "errorMessage", later ones "errorMessage1", "errorMessage2" and so on. For example, 150
        // non-space characters give "errorMessage" with 99 characters and "errorMessage1" with 51.
        for (Object next : SdkExtensions.splitIntoChunks(message)) {
            int i2 = i + 1;
            // Guards the index counter against int overflow, the same check Kotlin's indexed
            // iteration makes.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String str = (String) next;
            if (i == 0) {
                listOf.add(new Pair("errorMessage", str));
            } else {
                listOf.add(new Pair("errorMessage" + i, str));
            }
            i = i2;
        }
        // The chunk pairs come first and the reload pair last in the array passed to trackAction.
        SpreadBuilder spreadBuilder = new SpreadBuilder(2);
        spreadBuilder.addSpread(listOf.toArray(new Pair[0]));
        spreadBuilder.add(new Pair("reload", this.reloaded ? "yes" : "no"));
        TrackingEventLogger.trackAction(this.actionAdsName, StatusAdsResult.SHOW_FAIL, this.trackingScreen,
                ActionWithAds.SHOW_ADS, this.adsName, this.scriptName.getValue(),
                (Pair[]) spreadBuilder.toArray(new Pair[spreadBuilder.size()]));
    }

    public void trackShowed(boolean z) {
        TrackingEventLogger.trackAction(this.actionAdsName, StatusAdsResult.SHOWED, this.trackingScreen,
                ActionWithAds.SHOW_ADS, this.adsName, this.scriptName.getValue(),
                new Pair("reload", this.reloaded ? "yes" : "no"));
    }

    public final void setAdsName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.adsName = str;
    }

    public final void setScriptName(AdsScriptName adsScriptName) {
        Intrinsics.checkNotNullParameter(adsScriptName, "<set-?>");
        this.scriptName = adsScriptName;
    }
}
