/*
 * Builds Firebase Analytics parameter bundles for screen, flow, billing, retention, custom and ad
 * events and sends all of them through logFirebaseEvent. That method falls back to
 * SdkApplication.instance when no context is given and swallows any failure. trackAdjustEvent and
 * trackAdjustRevenue send Adjust events when the token is not blank. Most short overloads fill in
 * the application context and forward to the detailed ad methods. The class has no fields. Errors
 * inside method bodies are caught and printed or logged rather than rethrown, but null required
 * arguments still fail the Kotlin parameter checks that run before each try.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import core.CoreController;
import app.ads.core.SdkApplication;
import kotlin.collections.MapsKt;
import com.google.sdk_bmik.TrackingEventLogger;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Abstract and all-static, so the class only groups the logging methods and holds no state between
 * calls.
 */
public abstract class TrackingEventLogger {
    /**
     * The event is named by the screen argument, not by a fixed name. The function name and its
     * origin go in as parameters, and IkmSdkUtils.h() is stored under status_internet as a
     * boolean, whereas the Pair-based methods store "_yes" or "_no" strings. Exceptions are
     * printed, not rethrown.
     */
    public static void logFunctionEvent(Context context, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "function_name"); Intrinsics.checkNotNullParameter(str2, "screen"); Intrinsics.checkNotNullParameter(str3, "from");
        try {
            DebugLog.logDebug("logEventScreen: ".concat(str));
            boolean h = IkmSdkUtils.h();
            Bundle bundle = new Bundle();
            bundle.putBoolean("status_internet", h);
            bundle.putString("function_name", str);
            bundle.putString("from", str3);
            logFirebaseEvent(context, str2, bundle);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Sends "user_billing" with the given text under user_detail, passed through unchanged.
     */
    public static void logUserBilling(Context context, String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        try {
            DebugLog.logDebug("logIgnoreUserBilling: ".concat(str));
            Bundle bundle = new Bundle();
            bundle.putString("user_detail", str);
            logFirebaseEvent(context, "user_billing", bundle);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Sends "open_screen" with only the screen name. logScreenWithTime sends the same event name
     * but adds status_internet and time_millis.
     */
    public static void logScreenOpen(Context context, String str) {
        Intrinsics.checkNotNullParameter(str, "screen");
        try {
            DebugLog.logDebug("logScreen: ".concat(str));
            Bundle bundle = new Bundle();
            bundle.putString("screen", str);
            logFirebaseEvent(context, "open_screen", bundle);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Sends an event under the caller's name. status_internet is written first, so a pair whose
     * key is also "status_internet" replaces it, and null pair values become "unknown". Each
     * pair's first and second must be Strings, or the cast throws, the catch prints the error and
     * the event is not sent.
     */
    public static void trackAppEvent(Context context, String str, Pair... pairArr) {
        Intrinsics.checkNotNullParameter(str, "eventName");
        Intrinsics.checkNotNullParameter(pairArr, "param");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("status_internet", IkmSdkUtils.h() ? "_yes" : "_no");
            for (Pair pair : pairArr) {
                String str2 = (String) pair.getFirst();
                String str3 = (String) pair.getSecond();
                if (str3 == null) {
                    str3 = "unknown";
                }
                bundle.putString(str2, str3);
            }
            logFirebaseEvent(context, str, bundle);
            DebugLog.logDebug("trackingAllApp: " + bundle);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Sends TrackingEventName.FLOW_IN_APP. Unlike trackAppEvent, status_internet is put after the
     * pairs, so it overrides any pair that uses that key.
     */
    public static void trackFlowEvent(Context context, Pair... pairArr) {
        Intrinsics.checkNotNullParameter(pairArr, "param");
        try {
            Bundle bundle = new Bundle();
            for (Pair pair : pairArr) {
                String str = (String) pair.getFirst();
                String str2 = (String) pair.getSecond();
                if (str2 == null) {
                    str2 = "unknown";
                }
                bundle.putString(str, str2);
            }
            bundle.putString("status_internet", IkmSdkUtils.h() ? "_yes" : "_no");
            logFirebaseEvent(context, TrackingEventName.FLOW_IN_APP.getValue(), bundle);
            DebugLog.logDebug("trackingFlowApp: " + bundle);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The event is named by the screen argument. function_name joins the name and the detail with
     * '@', so the name "save" and the detail "menu" give "save@menu". The status argument is not
     * null-checked and may be stored as null. time_millis is the wall-clock time when the bundle
     * is built.
     */
    public static void logScreenAction(Context context, String str, String str2, String str3, String str4) {
        Intrinsics.checkNotNullParameter(str, "function_name"); Intrinsics.checkNotNullParameter(str2, "screen"); Intrinsics.checkNotNullParameter(str3, "detail");
        try {
            DebugLog.logDebug("logScreenAction: ".concat(str));
            boolean h = IkmSdkUtils.h();
            Bundle bundle = new Bundle();
            bundle.putBoolean("status_internet", h);
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append('@');
            sb.append(str3);
            bundle.putString("function_name", sb.toString());
            bundle.putString("status", str4);
            bundle.putLong("time_millis", System.currentTimeMillis());
            logFirebaseEvent(context, str2, bundle);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * A null context falls back to SdkApplication.instance. If that is also null, no
     * event is sent. Any Throwable from getInstance or logEvent is caught and written to the debug
     * log, never rethrown.
     */
    public static void logFirebaseEvent(Context context, String str, Bundle bundle) {
        Object obj;
        Intrinsics.checkNotNullParameter(str, "eventName");
        Intrinsics.checkNotNullParameter(bundle, "params");
        try {
            if (context == null) {
                context = SdkApplication.instance;
            }
            // obj stays null when there is no FirebaseAnalytics instance. It becomes Unit
            // after a successful logEvent, or a failure result when something was thrown.
            obj = null;
            FirebaseAnalytics firebaseAnalytics;
            if (context != null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            } else {
                firebaseAnalytics = null;
            }
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(str, bundle);
                obj = Unit.INSTANCE;
            }
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        // Only a thrown error is logged. A missing context or Firebase instance leaves obj null,
        // and a successful send leaves Unit, so both pass without output.
        Throwable th2 = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (th2 != null) {
            DebugLog.logDebugAlways("CoreTracking, ex:".concat(ExceptionsKt.stackTraceToString(th2)));
        }
    }

    /**
     * Same "open_screen" event as logScreenOpen, with status_internet stored as a boolean and the
     * current wall-clock time in time_millis.
     */
    public static void logScreenWithTime(Context context, String str) {
        Intrinsics.checkNotNullParameter(str, "screen");
        try {
            DebugLog.logDebug("logScreen: ".concat(str));
            boolean h = IkmSdkUtils.h();
            Bundle bundle = new Bundle();
            bundle.putBoolean("status_internet", h);
            bundle.putLong("time_millis", System.currentTimeMillis());
            bundle.putString("screen", str);
            logFirebaseEvent(context, "open_screen", bundle);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Same layout as trackFlowEvent, with status_internet put after the pairs, but sent as
     * TrackingEventName.FLOW_START.
     */
    public static void trackFlowStart(Context context, Pair... pairArr) {
        Intrinsics.checkNotNullParameter(pairArr, "param");
        try {
            Bundle bundle = new Bundle();
            for (Pair pair : pairArr) {
                String str = (String) pair.getFirst();
                String str2 = (String) pair.getSecond();
                if (str2 == null) {
                    str2 = "unknown";
                }
                bundle.putString(str, str2);
            }
            bundle.putString("status_internet", IkmSdkUtils.h() ? "_yes" : "_no");
            logFirebaseEvent(context, TrackingEventName.FLOW_START.getValue(), bundle);
            DebugLog.logDebug("trackingFlowApp: " + bundle);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Same as trackAppEvent, except that the event name is the value of the given
     * TrackingEventName.
     */
    public static void trackAllAppEvent(Context context, TrackingEventName trackingEventName, Pair... pairArr) {
        Intrinsics.checkNotNullParameter(trackingEventName, "eventName");
        Intrinsics.checkNotNullParameter(pairArr, "param");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("status_internet", IkmSdkUtils.h() ? "_yes" : "_no");
            for (Pair pair : pairArr) {
                String str = (String) pair.getFirst();
                String str2 = (String) pair.getSecond();
                if (str2 == null) {
                    str2 = "unknown";
                }
                bundle.putString(str, str2);
            }
            logFirebaseEvent(context, trackingEventName.getValue(), bundle);
            DebugLog.logDebug("trackingAllApp: " + bundle);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Sends "retention" with the number of whole days since the app was first installed, stored
     * under "day".
     */
    public static void logRetentionDay(Context context) {
        long currentTimeMillis = 0;
        try {
            Bundle bundle = new Bundle();
            long firstInstallTime;
            try {
                PackageManager pm;
                PackageInfo pi;
                // Without a context, package manager or package info, the install time is taken as
                // now, which gives 0 days. A lookup that throws also leaves the count at 0, so the
                // day is sent as "d0".
                if (!(context == null || (pm = context.getPackageManager()) == null || (pi = pm.getPackageInfo(context.getPackageName(), 0)) == null)) {
                    firstInstallTime = pi.firstInstallTime;
                } else {
                    firstInstallTime = System.currentTimeMillis();
                }
                // toDays truncates toward zero, so 47 hours after install counts as 1 day.
                currentTimeMillis = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstInstallTime);
            } catch (Exception e2) {
            }
            String str = "d" + currentTimeMillis;
            // Buckets the count: 8 to 13 days become "d$8+", 14 to 29 days become "d$14+", and
            // every other count keeps "d" plus the number, so 5 gives "d5" and 40 gives "d40".
            str = (((8 <= currentTimeMillis && currentTimeMillis < 14) ? 1 : 0) == 0 ? 0 : 1) != 0 ? "d$8+" : ((14 <= currentTimeMillis && currentTimeMillis < 30) ? 1 : 0) != 0 ? "d$14+" : str;
            bundle.putString("day", str);
            logFirebaseEvent(context, "retention", bundle);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Sends TrackingEventName.AD_TRACK with the action, result, screen and ad-action values and
     * the ad network name, where null becomes "unknown". The custom id and the script name are
     * added only when they are not blank. Extra pairs are copied as they are.
     */
    public static void trackAdsDetail(Context context, ActionAdsName actionAdsName, StatusAdsResult statusAdsResult, String str, ActionWithAds actionWithAds, String str2, String str3, String str4, Pair... pairArr) {
        String str5 = str2;
        Intrinsics.checkNotNullParameter(actionAdsName, "actionName");
        Intrinsics.checkNotNullParameter(statusAdsResult, "statusResult");
        Intrinsics.checkNotNullParameter(str, "screen");
        Intrinsics.checkNotNullParameter(actionWithAds, "actionWithAds");
        Intrinsics.checkNotNullParameter(str3, "adsCustomId");
        Intrinsics.checkNotNullParameter(pairArr, "otherParam");
        try {
            Bundle bundle = new Bundle();
            boolean h = IkmSdkUtils.h();
            bundle.putString("status_internet", h ? "_yes" : "_no");
            bundle.putString("action_name", actionAdsName.getValue());
            // A char plus a String concatenates, so the screen "home" is sent as "_home".
            bundle.putString("status_Ad_position", '_' + str);
            bundle.putString("status_result", statusAdsResult.getValue());
            bundle.putString("action_ads", actionWithAds.getValue());
            if (str2 == null) {
                str5 = "unknown";
            }
            bundle.putString("ads_name", str5);
            if (!(str3 == null || StringsKt.isBlank(str3))) {
                bundle.putString("ads_custom_id", str3);
            }
            if (!(str4 == null || StringsKt.isBlank(str4))) {
                bundle.putString("script_name", String.valueOf(str4));
            }
            // A pair whose first or second is not a String throws at that pair and stops the loop.
            // Pairs copied before it stay in the bundle, and the event is still sent because the
            // error is caught right here.
            if (pairArr.length != 0) {
                try {
                    for (Pair pair : pairArr) {
                        bundle.putString((String) pair.getFirst(), (String) pair.getSecond());
                    }
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
            logFirebaseEvent(context, TrackingEventName.AD_TRACK.getValue(), bundle);
            // The log line uses the raw ads name, so a null name prints as "null" here even though
            // the bundle holds "unknown".
            DebugLog.logDebug("trackingAllAds: " + actionAdsName.getValue() + "," + actionWithAds.getValue() + "," + str2 + "," + statusAdsResult.getValue() + "," + str + "," + str3 + ",script_name=" + str4 + "," + (h ? "_yes" : "_no"));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            if (statusAdsResult == StatusAdsResult.CLICKED && !StringsKt.isBlank("")) {
                Adjust.trackEvent(new AdjustEvent(""));
            }
        } catch (Throwable th22) {
            ResultKt.createFailure(th22);
        }
        try {
            if (statusAdsResult == StatusAdsResult.IMPRESSION && !StringsKt.isBlank("")) {
                Adjust.trackEvent(new AdjustEvent(""));
            }
        } catch (Throwable th222) {
            ResultKt.createFailure(th222);
        }
    }

    /**
     * Sends TrackingEventName.AD_TRACK with the same base keys as trackAdsDetail but with no ads
     * name, custom id or script name. Pair values go in unchanged, nulls included. A non-String
     * key or value throws ClassCastException before logFirebaseEvent runs, and the catch below
     * prints it, so that event is dropped.
     */
    public static void trackAdsAction(Context context, ActionAdsName actionAdsName, StatusAdsResult statusAdsResult, String str, ActionWithAds actionWithAds, Pair... pairArr) {
        Intrinsics.checkNotNullParameter(actionAdsName, "actionName");
        Intrinsics.checkNotNullParameter(statusAdsResult, "statusResult");
        Intrinsics.checkNotNullParameter(str, "screen");
        Intrinsics.checkNotNullParameter(actionWithAds, "actionWithAds");
        Intrinsics.checkNotNullParameter(pairArr, "multiValue");
        try {
            String str2;
            Bundle bundle = new Bundle();
            boolean h = IkmSdkUtils.h();
            bundle.putString("status_internet", h ? "_yes" : "_no");
            bundle.putString("action_name", actionAdsName.getValue());
            bundle.putString("status_Ad_position", '_' + str);
            bundle.putString("status_result", statusAdsResult.getValue());
            bundle.putString("action_ads", actionWithAds.getValue());
            for (Pair pair : pairArr) {
                bundle.putString((String) pair.getFirst(), (String) pair.getSecond());
            }
            logFirebaseEvent(context, TrackingEventName.AD_TRACK.getValue(), bundle);
            String value = actionAdsName.getValue();
            String value2 = actionWithAds.getValue();
            String value3 = statusAdsResult.getValue();
            List list = ArraysKt.toList(pairArr);
            if (h) {
                str2 = "_yes";
            } else {
                str2 = "_no";
            }
            DebugLog.logDebug("trackingAllAds: " + value + "," + value2 + "," + value3 + "," + str + ",multi=" + list + "," + str2);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // For a CLICKED result, the kind of ad is passed to trackAdjustEvent as the ad_type
        // partner parameter. trackAdjustEvent sends nothing for a blank token.
        if (statusAdsResult == StatusAdsResult.CLICKED) {
            try {
                Pair[] pairArr2 = new Pair[1];
                String str3;
                // REWARDED and REWARDED_INTERSTITIAL both map to "rewarded_video", FULL and OPEN
                // both map to "interstitial", and any other action name maps to the text "null".
                switch (actionAdsName) {
                    case BANNER:
                        str3 = "banner";
                        break;
                    case NATIVE:
                        str3 = "native";
                        break;
                    case REWARDED:
                    case REWARDED_INTERSTITIAL:
                        str3 = "rewarded_video";
                        break;
                    case FULL:
                    case OPEN:
                        str3 = "interstitial";
                        break;
                    default:
                        str3 = "null";
                        break;
                }
                pairArr2[0] = new Pair("ad_type", str3);
                trackAdjustEvent("", MapsKt.hashMapOf(pairArr2));
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        // Impressions use the same ad_type mapping as clicks, each in its own try, so a failure in
        // one branch cannot skip the other.
        if (statusAdsResult == StatusAdsResult.IMPRESSION) {
            try {
                Pair[] pairArr3 = new Pair[1];
                String str4;
                switch (actionAdsName) {
                    case BANNER:
                        str4 = "banner";
                        break;
                    case NATIVE:
                        str4 = "native";
                        break;
                    case REWARDED:
                    case REWARDED_INTERSTITIAL:
                        str4 = "rewarded_video";
                        break;
                    case FULL:
                    case OPEN:
                        str4 = "interstitial";
                        break;
                    default:
                        str4 = "null";
                        break;
                }
                pairArr3[0] = new Pair("ad_type", str4);
                trackAdjustEvent("", MapsKt.hashMapOf(pairArr3));
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
        }
    }

    /**
     * Sends the revenue of one paid ad event to Firebase under the given event name. A null
     * currency is sent as "USD", and value holds the amount exactly as given. Any exception while
     * building or sending the bundle is dropped without being printed.
     */
    public static void trackAdRevenue(Context context, String str, AdsPlatformName adsPlatformName, double d2, String str2, String str3, String str4, AdsPlatformFormatName adsPlatformFormatName, String str5, String str6, boolean z) {
        Intrinsics.checkNotNullParameter(str, "eventName");
        Intrinsics.checkNotNullParameter(adsPlatformName, "adsPlatformName");
        Intrinsics.checkNotNullParameter(adsPlatformFormatName, "adsPlatformFormatName");
        Intrinsics.checkNotNullParameter(str5, "adsPlatformString");
        Intrinsics.checkNotNullParameter(str6, "adFormatString");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("ad_platform", adsPlatformName.getValue());
            bundle.putString("ad_platform_value", str5);
            bundle.putString("currency", str2 == null ? "USD" : str2);
            bundle.putDouble("value", d2);
            bundle.putString("ad_unit_name", str3);
            bundle.putString("ad_network", str4);
            bundle.putString("ad_format", adsPlatformFormatName.getValue());
            bundle.putString("ad_format_value", str6);
            logFirebaseEvent(context, str, bundle);
        } catch (Exception e2) {
        }
        if (z) {
            try {
                String str7;
                Double dbl2;
                double dbl3;
                if (str2 == null) {
                    str7 = "USD";
                } else {
                    str7 = str2;
                }
                if (!StringsKt.isBlank("")) {
                    AdjustEvent adjustEvent = new AdjustEvent("");
                    Locale locale = Locale.ROOT;
                    String lowerCase = str7.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    String toLowerCase = "USD".toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(toLowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    if (Intrinsics.areEqual(lowerCase, toLowerCase)) {
                        if (AdsPreferences.INSTANCE == null) {
                            AdsPreferences.INSTANCE = new AdsPreferences();
                        }
                        SharedPreferences preferences = AdsPreferences.getPreferences();
                        // Stored revenue is kept in micro units
                        double v = (preferences != null ? preferences.getLong("threshold_rev_ad", 0L) : 0L) / 1E06 + d2;
                        SdkRemoteConfigDto sdkRemoteConfigDto = (SdkRemoteConfigDto) CoreController.adsConfig.getConfig().remoteConfigData.get("total_rev_push_event");
                        if (sdkRemoteConfigDto != null && (dbl2 = sdkRemoteConfigDto.getDouble()) != null) {
                            dbl3 = dbl2;
                        } else {
                            dbl3 = 0.01d;
                        }
                        if (v > dbl3) {
                            adjustEvent.setRevenue(d2, str7);
                            Adjust.trackEvent(adjustEvent);
                            if (AdsPreferences.INSTANCE == null) {
                                AdsPreferences.INSTANCE = new AdsPreferences();
                            }
                            AdsPreferences.setLong("threshold_rev_ad", 0L);
                            return;
                        }
                        if (AdsPreferences.INSTANCE == null) {
                            AdsPreferences.INSTANCE = new AdsPreferences();
                        }
                        AdsPreferences.setLong("threshold_rev_ad", (long) (v * 1E06));
                        return;
                    }
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
    }

    /** The names the banner floor lambdas call trackCustomEvent by. */
    public static void send(Context context, String str, Pair... pairArr) {
        trackCustomEvent(context, str, pairArr);
    }

    public static void log(Context context, String str, Pair... pairArr) {
        trackCustomEvent(context, str, pairArr);
    }

    /**
     * Sends a custom event in which each pair's value is run through SdkExtensions.splitIntoChunks
     * before it goes into the bundle. Keys are trimmed, and status_internet is written first, so a
     * pair with that key replaces it.
     */
    public static void trackCustomEvent(Context context, String str, Pair... pairArr) {
        Intrinsics.checkNotNullParameter(str, "eventName");
        Intrinsics.checkNotNullParameter(pairArr, "param");
        ArrayList arrayList = new ArrayList<>();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("status_internet", IkmSdkUtils.h() ? "_yes" : "_no");
            for (Pair pair : pairArr) {
                String str2;
                // arrayList holds the chunks of the current pair only, so it is cleared before
                // each pair is handled.
                arrayList.clear();
                String str3 = (String) pair.getSecond();
                String str4 = "unknown";
                if (str3 == null) {
                    str3 = str4;
                }
                List splitIntoChunks = SdkExtensions.splitIntoChunks(str3);
                int i = 0;
                for (Object next : splitIntoChunks) {
                    int i2 = i + 1;
                    // i turns negative only after an int overflow, and throwIndexOverflow reports
                    // that by throwing.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String str5 = (String) next;
                    // The first chunk's key is "errorMessage" and later chunks get the index
                    // appended, so three chunks produce errorMessage, errorMessage1 and
                    // errorMessage2.
                    if (i == 0) {
                        arrayList.add(new Pair("errorMessage", str5));
                    } else {
                        arrayList.add(new Pair("errorMessage" + i, str5));
                    }
                    i = i2;
                }
                // With one chunk or none, the whole value goes in under the pair's trimmed key,
                // with null stored as "unknown". With more than one chunk, only the errorMessage
                // keys are written and the pair's own key is not. Those keys are the same for
                // every pair, so a later split value replaces the chunks of an earlier one.
                if (arrayList.size() <= 1) {
                    str2 = (String) pair.getSecond();
                    if (str2 != null) {
                        str4 = str2;
                    }
                    bundle.putString(StringsKt.trim((String) pair.getFirst()).toString(), str4);
                } else {
                    for (Pair pair2 : (ArrayList<Pair>) arrayList) {
                        bundle.putString(StringsKt.trim((String) pair2.getFirst()).toString(), (String) pair2.getSecond());
                    }
                }
            }
            logFirebaseEvent(context, str, bundle);
            DebugLog.logDebug("customizeTracking: " + bundle);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Sends one Adjust event with the map's entries as partner parameters, and sends nothing when
     * the token is blank. Keys and values are cast to String, and any error is caught and dropped.
     */
    public static void trackAdjustEvent(String str, HashMap hashMap) {
        Intrinsics.checkNotNullParameter(str, "token");
        Intrinsics.checkNotNullParameter(hashMap, "param");
        if (!(str == null || StringsKt.isBlank(str))) {
            try {
                AdjustEvent adjustEvent = new AdjustEvent(str);
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    adjustEvent.addPartnerParameter((String) entry.getKey(), (String) entry.getValue());
                }
                Adjust.trackEvent(adjustEvent);
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
        }
    }

    /**
     * Revenue arrives in micro units and is divided by 1,000,000, so 1,500,000 is sent as 1.5 in
     * the given currency. A blank token skips both the Adjust event and the debug log line.
     */
    public static void trackAdjustRevenue(String str, double d2, String str2, HashMap hashMap) {
        Intrinsics.checkNotNullParameter(str, "token");
        Intrinsics.checkNotNullParameter(str2, "currencyCode");
        Intrinsics.checkNotNullParameter(hashMap, "param");
        if (!(str == null || StringsKt.isBlank(str))) {
            try {
                AdjustEvent adjustEvent = new AdjustEvent(str);
                adjustEvent.setRevenue(d2 / 1000000.0d, str2);
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    adjustEvent.addPartnerParameter((String) entry.getKey(), (String) entry.getValue());
                }
                Adjust.trackEvent(adjustEvent);
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
            try {
                DebugLog.logDebug("CoreTracking adjust: " + str + " rv:" + (d2 / 1000000.0d) + ",param\n:" + hashMap);
            } catch (Throwable th3) {
                ResultKt.createFailure(th3);
            }
        }
    }

    /** Same as trackAppEvent; the name the SDK's start-time logger calls. */
    public static void track(Context context, String eventName, Pair... params) {
        trackAppEvent(context, eventName, params);
    }

    /** Same as trackCustomEvent; the name most SDK callers use. */
    public static void trackEvent(Context context, String eventName, Pair... params) {
        trackCustomEvent(context, eventName, params);
    }

    /** trackAdsAction with the application context; null extra values are left out. */
    public static void trackAdsAction(ActionAdsName actionAdsName, StatusAdsResult statusAdsResult, String screen, ActionWithAds actionWithAds, Pair... params) {
        // A null params array counts as empty and null entries are dropped. Pairs whose values are
        // null are kept and go into the bundle as null.
        ArrayList<Pair> extra = new ArrayList<>();
        if (params != null) {
            for (Pair pair : params) {
                if (pair != null) {
                    extra.add(pair);
                }
            }
        }
        trackAdsAction(SdkApplication.instance, actionAdsName, statusAdsResult, screen, actionWithAds, extra.toArray(new Pair[0]));
    }

    /** trackAdsDetail with the application context, for one ad network and script name (no custom id). */
    public static void trackAction(ActionAdsName actionAdsName, StatusAdsResult statusAdsResult, String screen, ActionWithAds actionWithAds, String adsName, String scriptName) {
        // The empty custom id is blank, so trackAdsDetail writes no ads_custom_id.
        trackAdsDetail(SdkApplication.instance, actionAdsName, statusAdsResult, screen, actionWithAds, adsName, "", scriptName);
    }

    /** trackAction with extra pairs (e.g. the reload flag of a shown ad). */
    public static void trackAction(ActionAdsName actionAdsName, StatusAdsResult statusAdsResult, String screen, ActionWithAds actionWithAds, String adsName, String scriptName, Pair... params) {
        trackAdsDetail(SdkApplication.instance, actionAdsName, statusAdsResult, screen, actionWithAds, adsName, "", scriptName, params);
    }

    /**
     * trackAdRevenue with the application context as the Firebase "ad_impression" event, for a
     * paid event of one ad (platform, value in currency units, ad unit, network, format).
     */
    public static void trackAdRevenue(AdsPlatformName adsPlatformName, String adsPlatformString, double value, String currency, String adUnitName, String adNetwork, AdsPlatformFormatName adsPlatformFormatName, String adFormatString) {
        // The detailed method takes adsPlatformString after the format enum, so it is moved here
        // to match that parameter order.
        trackAdRevenue(SdkApplication.instance, "ad_impression", adsPlatformName, value, currency, adUnitName, adNetwork, adsPlatformFormatName, adsPlatformString, adFormatString, true);
    }

    /**
     * A paid AppLovin MAX impression (ad unit, MAX format label, network, revenue in USD) as
     * AppLovin's Firebase "ad_impression" parameters.
     */
    public static void logAdRevenue(String adUnitId, String adFormat, String networkName, double revenue) {
        // Unlike trackAdRevenue, the network goes under ad_source and the currency is always
        // "USD".
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", "appLovin");
        bundle.putString("ad_source", networkName);
        bundle.putString("ad_format", adFormat);
        bundle.putString("ad_unit_name", adUnitId);
        bundle.putDouble("value", revenue);
        bundle.putString("currency", "USD");
        logFirebaseEvent(SdkApplication.instance, "ad_impression", bundle);
    }

    /**
     * One ad step of a load or show script: the network's name, the time the step took since
     * startTime (0 for none) and the script's name.
     */
    public static void trackAdsAction(ActionAdsName actionAdsName, StatusAdsResult statusAdsResult, String screen, ActionWithAds actionWithAds, String adsName, long startTime, String scriptName) {
        // With no start time, meaning zero or negative, the time parameter is "0". Otherwise the
        // result of IkmSdkUtils.getElapsedTime(startTime) is sent as text.
        String time = startTime > 0 ? String.valueOf(IkmSdkUtils.getElapsedTime(startTime)) : "0";
        trackAdsDetail(SdkApplication.instance, actionAdsName, statusAdsResult, screen, actionWithAds, adsName, "", scriptName, new Pair("time", time));
    }

    /** trackAdsAction with timing, under the names the open-ad and native loaders use. */
    public static void trackLoad(ActionAdsName actionAdsName, StatusAdsResult statusAdsResult, String screen, ActionWithAds actionWithAds, String adsName, long startTime, String scriptName) {
        trackAdsAction(actionAdsName, statusAdsResult, screen, actionWithAds, adsName, startTime, scriptName);
    }

    /**
     * Another name for the timed trackAdsAction, with identical behavior.
     */
    public static void trackActionWithTime(ActionAdsName actionAdsName, StatusAdsResult statusAdsResult, String screen, ActionWithAds actionWithAds, String adsName, long startTime, String scriptName) {
        trackAdsAction(actionAdsName, statusAdsResult, screen, actionWithAds, adsName, startTime, scriptName);
    }

    /**
     * Another name for the timed trackAdsAction, with identical behavior.
     */
    public static void trackAdsStatus(ActionAdsName actionAdsName, StatusAdsResult statusAdsResult, String screen, ActionWithAds actionWithAds, String adsName, long startTime, String scriptName) {
        trackAdsAction(actionAdsName, statusAdsResult, screen, actionWithAds, adsName, startTime, scriptName);
    }

    /** A caught error of an ad step, to the log (the SDK keeps no crash reporter of its own). */
    public static void logException(Throwable throwable) {
        // Only the throwable's toString goes to the error log, not its stack trace.
        DebugLog.logError("exception: " + throwable);
    }
}
