/*
 * Turns a Firebase Cloud Messaging Bundle into a HashMap of string fields, or returns null when a
 * flag value read from the bundle matches. It runs as a suspend lambda: invoke calls create, which
 * keeps the scope argument in rawResult, and invokeSuspend does all the work in one pass without
 * suspending. Apart from the fixed title, body and image entries, key names come from getters on
 * SDKDataHolder.FFun.INSTANCE. The same name is used both to read the bundle and as the map key.
 * Lookups after the flag check run inside try blocks, so an error there leaves a partial map
 * instead of propagating.
 */
package com.google.sdk_bmik;

import android.os.Bundle;

import com.meltato.android.sdk.core.SDKDataHolder;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class NotificationDataBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is the source of every value in the result; this class only reads it.
     */
    public final Bundle bundle;
    public Object rawResult;

    public NotificationDataBuilder(Bundle bundle, Continuation continuation) {
        super(2, continuation);
        this.bundle = bundle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NotificationDataBuilder notificationDataBuilder = new NotificationDataBuilder(bundle,
                continuation);
        notificationDataBuilder.rawResult = obj;
        return notificationDataBuilder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationDataBuilder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the bundle is touched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.rawResult;
        Bundle bundle = this.bundle;
        SDKDataHolder.FFun dataHolder = SDKDataHolder.FFun.INSTANCE;
        Object flagResult;
        try {
            // getCFlag is wrapped so that a throwing getter becomes a Failure. The next line maps
            // that Failure to null, and the lookup then runs under "".
            flagResult = dataHolder.getCFlag();
        } catch (Throwable e) {
            flagResult = ResultKt.createFailure(e);
        }
        String flagKey = (String) (flagResult instanceof Result.Failure ? null : flagResult);
        // Bundle.getString with a default returns "" both when the key is absent and when it maps
        // to null, so later code needs no null check.
        String string = bundle.getString(flagKey == null ? "" : flagKey, "");
        Intrinsics.checkNotNullExpressionValue(string, "valueH");
        // Locale.ROOT keeps case folding independent of the device locale; under a Turkish locale
        // "TITLE" would become "tıtle" and could miss the flag match.
        String lowerCase = string.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Flagged notifications produce no data
        if (dataHolder.checkFlagValue(lowerCase, false)) {
            // This null return is the only path that skips building a map.
            return null;
        }
        // Body, title and image each default to "", so the three fixed entries below are never
        // null.
        String string2 = bundle.getString("gcm.notification.body", "");
        Intrinsics.checkNotNullExpressionValue(string2, "bundle.getString(\"gcm.notification.body\", \"\")");
        String str = "";
        if (bundle.containsKey("gcm.notification.title")) {
            String string3 = bundle.getString("gcm.notification.title", "");
            Intrinsics.checkNotNullExpressionValue(string3, "bundle.getString(\"gcm.notification.title\", \"\")");
            str = string3;
        }
        String str_image = "";
        if (bundle.containsKey("gcm.notification.image")) {
            str_image = bundle.getString("gcm.notification.image", "");
            Intrinsics.checkNotNullExpressionValue(str_image, "bundle.getString(\"gcm.notification.image\", \"\")");
        }
        // ikn_title, ikn_des and ikn_image are put before any lookup that can fail, so every
        // non-null result carries these three entries.
        HashMap hashMap = new HashMap();
        hashMap.put("ikn_title", str);
        hashMap.put("ikn_des", string2);
        hashMap.put("ikn_image", str_image);
        // In the first group, each SDKDataHolder key getter is called twice: once for the map key
        // and once for the bundle key, so each value is stored under the name it was read from. No
        // call here is wrapped on its own, so the first throw skips every entry after it in this
        // group.
        try {
            String firstDKey = dataHolder.getFirstDKey();
            String string5 = bundle.getString(dataHolder.getFirstDKey(), "");
            Intrinsics.checkNotNullExpressionValue(string5, "bundle.getString(SDKData\u2026DKey(), AdsStrings.EMPTY)");
            // HashMap.put replaces the value for an equal key, so if two getters return the same
            // name the later value wins.
            hashMap.put(firstDKey, string5);
            String secondDKey = dataHolder.getSecondDKey();
            String string6 = bundle.getString(dataHolder.getSecondDKey(), "");
            Intrinsics.checkNotNullExpressionValue(string6, "bundle.getString(SDKData\u2026DKey(), AdsStrings.EMPTY)");
            hashMap.put(secondDKey, string6);
            String string7 = bundle.getString("from", "");
            Intrinsics.checkNotNullExpressionValue(string7, "bundle.getString(\"from\", AdsStrings.EMPTY)");
            hashMap.put("ikn_f_fr", string7);
            String thirdDKey = dataHolder.getThirdDKey();
            String string8 = bundle.getString(dataHolder.getThirdDKey(), "");
            Intrinsics.checkNotNullExpressionValue(string8, "bundle.getString(SDKData\u2026DKey(), AdsStrings.EMPTY)");
            hashMap.put(thirdDKey, string8);
            String firstLKey = dataHolder.getFirstLKey();
            String string9 = bundle.getString(dataHolder.getFirstLKey(), "");
            Intrinsics.checkNotNullExpressionValue(string9, "bundle.getString(SDKData\u2026LKey(), AdsStrings.EMPTY)");
            hashMap.put(firstLKey, string9);
            String secondLKey = dataHolder.getSecondLKey();
            String string10 = bundle.getString(dataHolder.getSecondLKey(), "");
            Intrinsics.checkNotNullExpressionValue(string10, "bundle.getString(SDKData\u2026LKey(), AdsStrings.EMPTY)");
            hashMap.put(secondLKey, string10);
            // google.sent_time is read as a long and stored in decimal. A missing key, or one
            // holding a non-long value, gives 0 and so "0".
            hashMap.put("ikn_f_ti", String.valueOf(bundle.getLong("google.sent_time", 0)));
        } catch (Throwable e) {
            // The failure object is discarded; the catch only stops the exception, so the map
            // built so far is still returned.
            ResultKt.createFailure(e);
        }
        // The second group has seven entries, one for each getter from getCBtTtKey to getCImKey.
        // Each getter call is caught on its own, so a throwing getter yields "" as both map key
        // and bundle key instead of ending the group. If several getters fail, their entries share
        // the single "" key and the last value written remains.
        try {
            Object keyResult;
            String s;

            try {
                keyResult = dataHolder.getCBtTtKey();
            } catch (Throwable e1) {
                keyResult = ResultKt.createFailure(e1);
            }
            // Failure and null both map to "", and every block below does the same.
            s = (String) (keyResult instanceof Result.Failure ? null : keyResult);
            if (s == null) {
                s = "";
            }
            try {
                keyResult = dataHolder.getCBtTtKey();
            } catch (Throwable e1) {
                keyResult = ResultKt.createFailure(e1);
            }
            String bt_tt = (String) (keyResult instanceof Result.Failure ? null : keyResult);
            if (bt_tt == null) {
                bt_tt = "";
            }
            // The bundle is read under the second call's result, while the map key s came from the
            // first call of the same getter.
            String bt_tk = bundle.getString(bt_tt, "");
            Intrinsics.checkNotNullExpressionValue(bt_tk, "bundle.getString(SDKData\u2026KeyC(), AdsStrings.EMPTY)");
            hashMap.put(s, bt_tk);

            try {
                keyResult = dataHolder.getCBtClKey();
            } catch (Throwable e1) {
                keyResult = ResultKt.createFailure(e1);
            }
            s = (String) (keyResult instanceof Result.Failure ? null : keyResult);
            if (s == null) {
                s = "";
            }
            try {
                keyResult = dataHolder.getCBtClKey();
            } catch (Throwable e1) {
                keyResult = ResultKt.createFailure(e1);
            }
            String bt_ck = (String) (keyResult instanceof Result.Failure ? null : keyResult);
            if (bt_ck == null) {
                bt_ck = "";
            }
            String ck = bundle.getString(bt_ck, "");
            Intrinsics.checkNotNullExpressionValue(ck, "bundle.getString(SDKData\u2026KeyC(), AdsStrings.EMPTY)");
            hashMap.put(s, ck);

            try {
                keyResult = dataHolder.getCBgClKey();
            } catch (Throwable e1) {
                keyResult = ResultKt.createFailure(e1);
            }
            s = (String) (keyResult instanceof Result.Failure ? null : keyResult);
            if (s == null) {
                s = "";
            }
            try {
                keyResult = dataHolder.getCBgClKey();
            } catch (Throwable e1) {
                keyResult = ResultKt.createFailure(e1);
            }
            String bg_ck = (String) (keyResult instanceof Result.Failure ? null : keyResult);
            if (bg_ck == null) {
                bg_ck = "";
            }
            String bg = bundle.getString(bg_ck, "");
            Intrinsics.checkNotNullExpressionValue(bg, "bundle.getString(SDKData\u2026KeyC(), AdsStrings.EMPTY)");
            hashMap.put(s, bg);

            try {
                keyResult = dataHolder.getCTClKey();
            } catch (Throwable e1) {
                keyResult = ResultKt.createFailure(e1);
            }
            s = (String) (keyResult instanceof Result.Failure ? null : keyResult);
            if (s == null) {
                s = "";
            }
            try {
                keyResult = dataHolder.getCTClKey();
            } catch (Throwable e1) {
                keyResult = ResultKt.createFailure(e1);
            }
            String clcik = (String) (keyResult instanceof Result.Failure ? null : keyResult);
            if (clcik == null) {
                clcik = "";
            }
            String ctc = bundle.getString(clcik, "");
            Intrinsics.checkNotNullExpressionValue(ctc, "bundle.getString(SDKData\u2026KeyC(), AdsStrings.EMPTY)");
            hashMap.put(s, ctc);

            try {
                keyResult = dataHolder.getCTtKey();
            } catch (Throwable e1) {
                keyResult = ResultKt.createFailure(e1);
            }
            s = (String) (keyResult instanceof Result.Failure ? null : keyResult);
            if (s == null) {
                s = "";
            }
            try {
                keyResult = dataHolder.getCTtKey();
            } catch (Throwable e1) {
                keyResult = ResultKt.createFailure(e1);
            }
            String ctk = (String) (keyResult instanceof Result.Failure ? null : keyResult);
            if (ctk == null) {
                ctk = "";
            }
            String ct = bundle.getString(ctk, "");
            Intrinsics.checkNotNullExpressionValue(ct, "bundle.getString(SDKData\u2026KeyC(), AdsStrings.EMPTY)");
            hashMap.put(s, ct);

            try {
                keyResult = dataHolder.getCBdKey();
            } catch (Throwable e1) {
                keyResult = ResultKt.createFailure(e1);
            }
            s = (String) (keyResult instanceof Result.Failure ? null : keyResult);
            if (s == null) {
                s = "";
            }
            try {
                keyResult = dataHolder.getCBdKey();
            } catch (Throwable e1) {
                keyResult = ResultKt.createFailure(e1);
            }
            String bdk = (String) (keyResult instanceof Result.Failure ? null : keyResult);
            if (bdk == null) {
                bdk = "";
            }
            String bd;
            bd = bundle.getString(bdk, "");
            Intrinsics.checkNotNullExpressionValue(bd, "bundle.getString(SDKData\u2026KeyC(), AdsStrings.EMPTY)");
            hashMap.put(s, bd);

            try {
                keyResult = dataHolder.getCImKey();
            } catch (Throwable e1) {
                keyResult = ResultKt.createFailure(e1);
            }
            s = (String) (keyResult instanceof Result.Failure ? null : keyResult);
            if (s == null) {
                s = "";
            }
            try {
                keyResult = dataHolder.getCImKey();
            } catch (Throwable e1) {
                keyResult = ResultKt.createFailure(e1);
            }
            // bdk and bd are carried over from the getCBdKey block but are reassigned before use,
            // so no earlier value leaks into this entry.
            bdk = (String) (keyResult instanceof Result.Failure ? null : keyResult);
            if (bdk == null) {
                bdk = "";
            }
            bd = bundle.getString(bdk, "");
            Intrinsics.checkNotNullExpressionValue(bd, "bundle.getString(SDKData\u2026KeyC(), AdsStrings.EMPTY)");
            hashMap.put(s, bd);
        } catch (Throwable e) {
            // The error is dropped here just as in the first group, and the map is returned as far
            // as it got.
            ResultKt.createFailure(e);
        }
        // The map is returned as Object through the coroutine machinery; callers receive either
        // this map or the earlier null.
        return hashMap;
    }
}
