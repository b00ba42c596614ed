/*
 * Coroutine body that scans CoreController2.trackedItems for an activity's class and reports
 * whether it is absent. create copies the activity into a fresh instance and invoke runs it at
 * once.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import java.util.Iterator;

/**
 * Returns true when the activity's class is not in CoreController2.trackedItems.
 */
public final class IsActivityExcludedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity $activity;

    public IsActivityExcludedJob(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Iterable trackedItems = CoreController2.trackedItems;
        Activity activity = this.$activity;
        Iterator iterator = trackedItems.iterator();
        Object match = null;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Classes are compared by equality, so an activity whose class only extends a tracked
            // class does not match; each element is cast to Class.
            if (Intrinsics.areEqual((Class) item, activity.getClass())) {
                match = item;
                break;
            }
        }

        // Example: trackedItems holding only MainActivity.class with a MainActivity gives false;
        // an empty collection gives true for any activity.
        return match == null;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IsActivityExcludedJob(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IsActivityExcludedJob) this.create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
