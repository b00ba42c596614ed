package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.StatusAdsResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends show-ads tracking events for one screen. Every event carries a reload pair set to "yes" or
 * "no".
 */
public abstract class AdsActionBase implements AdsListener {

    public String adsName;
    public final ActionAdsName actionAdsName;
    /**
     * This is read when each event is sent, so a change affects only later events.
     */
    public boolean reloaded;
    public AdsScriptName scriptName;
    public final String trackingScreen;

    public AdsActionBase(String screenName, ActionAdsName actionAdsName2, String adsName2,
            AdsScriptName adsScriptName) {
        eh.d_2.E(screenName, "trackingScreen");
        eh.d_2.E(actionAdsName2, "actionAdsName");
        eh.d_2.E(adsName2, "adsName");
        eh.d_2.E(adsScriptName, "scriptName");
        this.trackingScreen = screenName;
        this.actionAdsName = actionAdsName2;
        this.adsName = adsName2;
        this.scriptName = adsScriptName;
    }

    @Override
    public final void onClicked(boolean z) {
        jh.j_2.G0(actionAdsName, StatusAdsResult.CLICKED, trackingScreen,
                ActionWithAds.SHOW_ADS, adsName, scriptName.getValue(),
                new ji.i_2("reload", reloaded ? "yes" : "no"));
    }

    @Override
    public final void onClosed(boolean z) {
        jh.j_2.G0(actionAdsName, StatusAdsResult.CLOSE, trackingScreen, ActionWithAds.SHOW_ADS,
                adsName, scriptName.getValue(), new ji.i_2("reload", reloaded ? "yes" : "no"));
    }

    @Override
    public final void onImpression(boolean z) {
        // Impressions send the ad and script names as separate pairs and also report whether the
        // show came from multi type.
        jh.j_2.I0(actionAdsName, StatusAdsResult.IMPRESSION, trackingScreen, ActionWithAds.SHOW_ADS,
                new ji.i_2("ads_name", adsName),
                new ji.i_2("script_name", scriptName.getValue()),
                new ji.i_2("from_multi_type", z ? "true" : "false"),
                new ji.i_2("reload", reloaded ? "yes" : "no"));
    }

    @Override
    public final void onOpened() {
    }

    public final void setReloaded(boolean z) {
        this.reloaded = z;
    }

    /**
     * The message is split into chunks. The first chunk goes under errorMessage, and each later
     * one under a key built from errorMessage and its index.
     */
    public void trackFailed(boolean z) {
        String message = "";
        List listOf = new ArrayList();
        int i = 0;
        for (Object next : SdkExtensions.splitIntoChunks(message)) {
            int i2 = i + 1;
            if (i < 0) {
                ch.k_2.Z();
            }
            String str = (String) next;
            if (i == 0) {
                listOf.add(new ji.i_2("errorMessage", str));
            } else {
                listOf.add(new ji.i_2(a1.c_2.c("errorMessage", i), str));
            }
            i = i2;
        }
        // The chunk pairs come first and the reload pair last, all passed as one array.
        rd.a_2 spreadBuilder = new rd.a_2(2);
        spreadBuilder.a(listOf.toArray(new ji.i_2[0]));
        ArrayList spreadList = (ArrayList) spreadBuilder.c;
        spreadList.add(new ji.i_2("reload", this.reloaded ? "yes" : "no"));
        jh.j_2.G0(this.actionAdsName, StatusAdsResult.SHOW_FAIL, this.trackingScreen,
                ActionWithAds.SHOW_ADS, this.adsName, this.scriptName.getValue(),
                (ji.i_2[]) spreadList.toArray(new ji.i_2[spreadBuilder.c()]));
    }

    public void trackShowed(boolean z) {
        jh.j_2.G0(this.actionAdsName, StatusAdsResult.SHOWED, this.trackingScreen,
                ActionWithAds.SHOW_ADS, this.adsName, this.scriptName.getValue(),
                new ji.i_2("reload", this.reloaded ? "yes" : "no"));
    }

    public final void setAdsName(String str) {
        eh.d_2.E(str, "<set-?>");
        this.adsName = str;
    }

    public final void setScriptName(AdsScriptName adsScriptName) {
        eh.d_2.E(adsScriptName, "<set-?>");
        this.scriptName = adsScriptName;
    }
}
