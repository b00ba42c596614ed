/*
 * Coroutine body that sets Firebase Cloud Messaging topic subscriptions, choosing one of two sets
 * by the stored sodaCc flag. With the flag set, it subscribes to the base and wlIkm topics and
 * unsubscribes from the ik_ukn topic and the device's country topic. Without the flag, it
 * subscribes to the country topic (or ik_ukn), drops wlIkm and, unless the country was excluded or
 * blank, subscribes to the base topic. Each Firebase call has its own try, so one failure does not
 * stop the rest. There is no suspension point, so the body finishes in one step.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;
import android.content.Context;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.messaging.ktx.MessagingKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.sdk_bmik.TrackingEventLogger;

import java.util.Locale;

public final class FirebaseTopicSubscriber extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend casts it to CoroutineScope but uses it for nothing else.
     */
    public Object scope;
    public final Context context;

    public FirebaseTopicSubscriber(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FirebaseTopicSubscriber firebaseTopicSubscriber = new FirebaseTopicSubscriber(context, continuation);
        firebaseTopicSubscriber.scope = obj;
        return firebaseTopicSubscriber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it with Unit as the resumed
        // value.
        return ((FirebaseTopicSubscriber) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result. On the normal path the
        // argument is Unit.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        boolean needSnapShot = AdsPrefs.getFlag("sodaCc");
        Object result;
        if (needSnapShot) {
            try {
                Firebase firebase = Firebase.INSTANCE;
                MessagingKt.getMessaging(firebase).subscribeToTopic("ikn_sdk_topic");
                MessagingKt.getMessaging(firebase).subscribeToTopic("ikn_sdk_topic_wlIkm");
            } catch (Throwable th) {
                // The failure is wrapped and dropped, so the unsubscribe below still runs.
                ResultKt.createFailure(th);
            }
            try {
                Firebase firebase2 = Firebase.INSTANCE;
                MessagingKt.getMessaging(firebase2).unsubscribeFromTopic("ikn_sdk_topic_" + "ik_ukn");
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
            Object m;
            try {
                Object country;
                try {
                    // Lowercasing with Locale.ROOT makes topic names the same on every device
                    // locale: a country of "US" gives topic ikn_sdk_topic_us.
                    country = IkmSdkUtils.getCountry(context).toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(country, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                } catch (Throwable th3) {
                    country = ResultKt.createFailure(th3);
                }
                // A failed lookup becomes null and then ik_ukn, so a missing country still maps to
                // a topic name.
                String str = (String) (country instanceof Failure ? null : country);
                String str2 = str == null ? "ik_ukn" : str;
                // str2 is never null here. The length check sends an empty country to
                // ikn_sdk_topic_ik_ukn instead of the bare prefix ikn_sdk_topic_.
                m = !(str2 == null || str2.length() == 0)
                        ? MessagingKt.getMessaging(Firebase.INSTANCE).unsubscribeFromTopic("ikn_sdk_topic_" + str2)
                        : MessagingKt.getMessaging(Firebase.INSTANCE).unsubscribeFromTopic("ikn_sdk_topic_ik_ukn");
            } catch (Throwable th4) {
                m = ResultKt.createFailure(th4);
            }
            // Holds the return value of the country unsubscribe, or the failure wrapper if it
            // threw.
            result = m;
        } else {
            // stays set unless the country is excluded or blank, or the fallback topic is used
            boolean subscribeMainTopic = true;
            try {
                Object country2;
                try {
                    country2 = IkmSdkUtils.getCountry(context).toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(country2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                } catch (Throwable th) {
                    country2 = ResultKt.createFailure(th);
                }
                String str4 = (String) (country2 instanceof Failure ? null : country2);
                if (str4 == null) {
                    str4 = "ik_ukn";
                }

                // str4 is never null after the fallback above. An excluded country and an empty
                // one both go to the ik_ukn topic and also skip the base topic below.
                if (SDKDataHolder.FFun.INSTANCE.isExcluded(str4) || (str4 == null || str4.length() == 0)) {
                    subscribeMainTopic = false;
                    MessagingKt.getMessaging(Firebase.INSTANCE).subscribeToTopic("ikn_sdk_topic_ik_ukn");
                } else {
                    MessagingKt.getMessaging(Firebase.INSTANCE).subscribeToTopic("ikn_sdk_topic_" + str4);
                }
            } catch (Throwable th5) {
                // If the exception happens before subscribeMainTopic is cleared, the flag stays
                // true and the base topic is still subscribed.
                ResultKt.createFailure(th5);
            }

            try {
                Firebase firebase3 = Firebase.INSTANCE;
                // wlIkm belongs only to the flagged set, so it is removed on this path.
                MessagingKt.getMessaging(firebase3).unsubscribeFromTopic("ikn_sdk_topic_" + "wlIkm");
            } catch (Throwable th6) {
                ResultKt.createFailure(th6);
            }

            // The result wraps the subscribe call's return value or the logged failure. Without
            // the main topic it is Unit.INSTANCE.
            if (subscribeMainTopic) {
                Object m;
                try {
                    Firebase firebase4 = Firebase.INSTANCE;
                    m = MessagingKt.getMessaging(firebase4).subscribeToTopic("ikn_sdk_topic");
                } catch (Throwable th7) {
                    m = ResultKt.createFailure(th7);
                }
                result = m;
            } else
                result = Unit.INSTANCE;
        }
        // The value is a Firebase Task, a failure wrapper or Unit. It is never
        // COROUTINE_SUSPENDED.
        return result;
    }
}
