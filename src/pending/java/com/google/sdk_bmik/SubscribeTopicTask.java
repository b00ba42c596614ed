package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.messaging.ktx.MessagingKt;

import basetypes.ResultUtils;
import basetypes.UnitValue;
import continuation.Continuation2;
import coroutines.CoroutineScope;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import suspending.SuspendLambdaBase;
import tracker.AdsTracker;

/**
 * Coroutine body that subscribes to a messaging topic built from the stored topic id. Errors are
 * wrapped in the returned result instead of being thrown.
 */
public final class SubscribeTopicTask extends SuspendLambdaBase implements SuspendFunction2 {
    public final Context context;
    public Object scope;

    public SubscribeTopicTask(Context context, Continuation2 completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        SubscribeTopicTask subscribeTopicTask = new SubscribeTopicTask(this.context, completion);
        subscribeTopicTask.scope = value;
        return subscribeTopicTask;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((SubscribeTopicTask) create((CoroutineScope) receiver, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        Object outcome;
        try {
            long topicId = IkmSdkUtils.getTopicId(context);
            // Ids of zero or below skip the subscription. For example, id 42 subscribes to
            // "ikn_sdk_topic_42".
            if (topicId > 0) {
                MessagingKt.getMessaging(Firebase.INSTANCE).subscribeToTopic("ikn_sdk_topic_" + topicId);
            }
            outcome = UnitValue.INSTANCE;
        } catch (Throwable th) {
            outcome = AdsTracker.createFailure(th);
        }
        return new ResultUtils(outcome);
    }
}
