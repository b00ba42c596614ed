/*
 * Turns ad lifecycle callbacks into AdUnitEventType events handed to the inherited sendEvent, each
 * with a parameter map. Many callbacks send only the map returned by o0_2.m for the placement. The
 * show, failure, close, reward and chance callbacks add optional fields such as ext1, errorCode,
 * reason or reward details. The listener goes straight to the AdUnitEventSender constructor, and
 * this class keeps no state of its own.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.o0_2;

import java.util.HashMap;
import java.util.Map;

public final class AdUnitEvents extends AdUnitEventSender {
    public AdUnitEvents(AdLoadListener adLoadListener) {
        super(adLoadListener);
    }

    /**
     * Sent with no parameter map, unlike the placement-based callbacks.
     */
    public final void onSessionCapped() {
        sendEvent(AdUnitEventType.SESSION_CAPPED);
    }

    public final void onAdOpened(String placement) {
        HashMap map = o0_2.m("placement", placement);
        sendEvent(AdUnitEventType.AD_OPENED, map);
    }

    public final void onAdClicked(String placement) {
        HashMap map = o0_2.m("placement", placement);
        sendEvent(AdUnitEventType.AD_CLICKED, map);
    }

    public final void onAdStarted(String placement) {
        HashMap map = o0_2.m("placement", placement);
        sendEvent(AdUnitEventType.AD_STARTED, map);
    }

    public final void onAdEnded(String placement) {
        HashMap map = o0_2.m("placement", placement);
        sendEvent(AdUnitEventType.AD_ENDED, map);
    }

    public final void onAdVisible(String placement) {
        HashMap map = o0_2.m("placement", placement);
        sendEvent(AdUnitEventType.AD_VISIBLE, map);
    }

    public final void onAdLeftApplication(String placement) {
        HashMap map = o0_2.m("placement", placement);
        sendEvent(AdUnitEventType.AD_LEFT_APPLICATION, map);
    }

    public final void onAdPresentScreen(String placement) {
        HashMap map = o0_2.m("placement", placement);
        sendEvent(AdUnitEventType.AD_PRESENT_SCREEN, map);
    }

    public final void onAdDismissScreen(String placement) {
        HashMap map = o0_2.m("placement", placement);
        sendEvent(AdUnitEventType.AD_DISMISS_SCREEN, map);
    }

    public final void onPlacementCapped(String placement) {
        HashMap map = o0_2.m("placement", placement);
        sendEvent(AdUnitEventType.PLACEMENT_CAPPED, map);
    }

    public final void onShowAd(Activity activity, String placement) {
        HashMap map = o0_2.m("placement", placement);
        // Only whether an activity was supplied is recorded, as the fixed ext1 marker; the
        // activity itself is not sent.
        if (activity != null) {
            map.put("ext1", "init_context_flow");
        }
        sendEvent(AdUnitEventType.SHOW_AD, map);
    }

    public final void onShowAdSuccess(String placement) {
        HashMap map = o0_2.m("placement", placement);
        sendEvent(AdUnitEventType.SHOW_AD_SUCCESS, map);
    }

    public final void onShowAdFailed(String placement, int errorCode, String reason, String extra) {
        HashMap map = o0_2.m("placement", placement);
        // errorCode is boxed as an Integer, and ext1 is added only when extra is neither null nor
        // empty.
        map.put("errorCode", Integer.valueOf(errorCode));
        map.put("reason", reason);
        if (!TextUtils.isEmpty(extra)) {
            map.put("ext1", extra);
        }
        sendEvent(AdUnitEventType.SHOW_AD_FAILED, map);
    }

    public final void onAdClosed(String placement, String extra) {
        HashMap map = o0_2.m("placement", placement);
        // As in onShowAdFailed, a null or empty extra leaves ext1 out rather than sending a blank
        // value.
        if (!TextUtils.isEmpty(extra)) {
            map.put("ext1", extra);
        }
        sendEvent(AdUnitEventType.AD_CLOSED, map);
    }

    public final void onAdRewarded(String placement, String rewardName, int rewardAmount, long eventTime, String transId, long duration, Map<String, Object> extraParams, String dynamicUserId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("placement", placement);
        hashMap.put("rewardName", rewardName);
        hashMap.put("rewardAmount", Integer.valueOf(rewardAmount));
        hashMap.put("transId", transId);
        // A zero duration is omitted; for example duration 0 sends no duration key, while 1500
        // sends 1500.
        if (duration != 0) {
            hashMap.put("duration", Long.valueOf(duration));
        }
        // Added after the fixed fields, so an extra key such as placement overrides them; a null
        // map makes putAll throw NullPointerException.
        hashMap.putAll(extraParams);
        // Put last, so dynamicUserId wins over any extra parameter of the same name, and is
        // skipped when null or empty.
        if (!TextUtils.isEmpty(dynamicUserId)) {
            hashMap.put("dynamicUserId", dynamicUserId);
        }
        // eventTime is passed on to sendEvent rather than being put in the map.
        sendEvent(AdUnitEventType.AD_REWARDED, hashMap, eventTime);
    }

    public final void onShowAdChance(boolean hasChance) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The flag is sent as the string "true" or "false", not as a boolean.
        hashMap.put("status", hasChance ? "true" : "false");
        sendEvent(AdUnitEventType.SHOW_AD_CHANCE, hashMap);
    }
}
