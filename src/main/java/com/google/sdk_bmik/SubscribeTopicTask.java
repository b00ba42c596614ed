/*
 * Coroutine body that subscribes the app to a numbered Firebase Cloud Messaging topic. It takes a
 * long from IkmSdkUtils.g for the stored context. When that number is positive, it subscribes to
 * ikn_sdk_topic_ followed by the number. Any Throwable is returned as a failed Result value rather
 * than thrown.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;
import android.content.Context;

import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.messaging.ktx.MessagingKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.sdk_bmik.TrackingEventLogger;

public final class SubscribeTopicTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public Object scope;

    public SubscribeTopicTask(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SubscribeTopicTask subscribeTopicTask = new SubscribeTopicTask(this.context, completion);
        // Keeps the receiver scope for invokeSuspend.
        subscribeTopicTask.scope = value;
        return subscribeTopicTask;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((SubscribeTopicTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        Object outcome;
        try {
            long topicId = IkmSdkUtils.g(context);
            // Zero or negative values skip subscribing. For example, 42 gives the topic
            // ikn_sdk_topic_42.
            if (topicId > 0) {
                // The Task from subscribeToTopic is not waited on. A normal return means the
                // request was made, not that the subscription succeeded.
                MessagingKt.getMessaging(Firebase.INSTANCE).subscribeToTopic("ikn_sdk_topic_" + topicId);
            }
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        return outcome;
    }
}
