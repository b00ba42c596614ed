package com.google.sdk_bmik;

import android.app.NotificationManager;

import base.UnitValue;
import continuations.Continuation2;
import coroutines.SuspendLambdaBase;
import functions.SuspendFunction2;
import notifications.NotificationBuilder;
import results.AdsTracker;
import scopes.CoroutineScope;

public final class NotificationPostJob extends SuspendLambdaBase implements SuspendFunction2 {
    public final NotificationManager $notificationManager;
    public final NotificationBuilder $notificationProvider;

    public NotificationPostJob(NotificationManager notificationManager, NotificationBuilder notificationBuilder, Continuation2 continuation2) {
        super(2, continuation2);
        this.$notificationManager = notificationManager;
        this.$notificationProvider = notificationBuilder;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each coroutine start gets a fresh instance that carries the same manager and builder.
        return new NotificationPostJob(this.$notificationManager, this.$notificationProvider, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationPostJob) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdsTracker.throwOnFailure(obj);
        // The notification id is fixed, so each post replaces the previously shown notification
        // from this job instead of adding another.
        this.$notificationManager.notify(899896, this.$notificationProvider.build());
        return UnitValue.INSTANCE;
    }
}
