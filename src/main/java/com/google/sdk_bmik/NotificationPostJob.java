/*
 * Coroutine body that posts one notification. When resumed, it builds the given
 * NotificationCompat.Builder and passes the result to NotificationManager.notify under the fixed
 * id 899896, so each post replaces the notification already shown with that id. create copies the
 * manager and builder into a new instance bound to a fresh continuation. invoke runs that instance
 * at once with Unit.
 */
package com.google.sdk_bmik;

import android.app.NotificationManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.core.app.NotificationCompat.Builder;
import kotlinx.coroutines.CoroutineScope;

public final class NotificationPostJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationManager $notificationManager;
    public final Builder $notificationProvider;

    public NotificationPostJob(NotificationManager notificationManager, Builder notificationBuilder, Continuation continuation2) {
        super(2, continuation2);
        this.$notificationManager = notificationManager;
        this.$notificationProvider = notificationBuilder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new NotificationPostJob(this.$notificationManager, this.$notificationProvider, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationPostJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so notify runs only on a normal start.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$notificationManager.notify(899896, this.$notificationProvider.build());
        return Unit.INSTANCE;
    }
}
