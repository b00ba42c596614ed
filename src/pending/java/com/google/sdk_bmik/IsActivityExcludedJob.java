package com.google.sdk_bmik;

import android.app.Activity;

import basics.UnitValue;
import checks.ParamChecks;
import continuations.Continuation2;
import functions.SuspendFunction2;
import scopes.CoroutineScope;
import suspendlambdas.SuspendLambdaBase;
import tracking.AdsTracker;

import java.util.Iterator;

/**
 * Returns true when the activity's class is not in AdsShower.trackedItems.
 */
public final class IsActivityExcludedJob extends SuspendLambdaBase implements SuspendFunction2 {
    public final Activity $activity;

    public IsActivityExcludedJob(Activity activity, Continuation2 continuation) {
        super(2, continuation);
        this.$activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdsTracker.throwOnFailure(result);
        Iterable trackedItems = AdsShower.trackedItems;
        Activity activity = this.$activity;
        Iterator iterator = trackedItems.iterator();
        Object match = null;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Classes are compared exactly, so a subclass of a listed activity does not match.
            if (ParamChecks.areEqual((Class) item, activity.getClass())) {
                match = item;
                break;
            }
        }

        // An empty tracked list always gives true.
        return match == null;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new IsActivityExcludedJob(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IsActivityExcludedJob) this.create((CoroutineScope) scope, (Continuation2) continuation))
                .invokeSuspend(UnitValue.INSTANCE);
    }
}
