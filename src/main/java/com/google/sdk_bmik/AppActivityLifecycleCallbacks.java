/*
 * Application-wide lifecycle callback that passes each activity event to every callback in
 * CoreController2.registeredItems and keeps CoreController2's activity records current. On
 * creation it also looks for a marker extra in the launching intent. When the marker is present it
 * enables NotificationHelper handling and sends tracking events at most once per 60 seconds. It
 * then starts ad setup with the two flags given at construction. Pause and resume also drive
 * Adjust's session calls.
 */
package com.google.sdk_bmik;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.sdk_bmik.DebugLog;

public final class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Passed unchanged as the second argument of AdsInitializer.initAds on every activity
     * creation.
     */
    public final boolean enabledFlag;

    /**
     * Passed unchanged as the third argument of AdsInitializer.initAds.
     */
    public final boolean secondFlag;

    public AppActivityLifecycleCallbacks(boolean imeiAccepted2, boolean imeiAccepted3) {
        this.enabledFlag = imeiAccepted2;
        this.secondFlag = imeiAccepted3;
    }

    @Override
    public final void onActivityCreated(Activity startedActivity, Bundle savedInstanceState) {
        Activity activity = startedActivity;
        Intrinsics.checkNotNullParameter(startedActivity, "activity");
        // The activity is handed to CoreController2 before any registered callback runs for this
        // event.
        CoreController2.trackActivity(activity);
        // The try wraps the whole loop, so if one registered callback throws, the callbacks after
        // it are skipped for this event and the exception never reaches the framework.
        try {
            Collection list = CoreController2.registeredItems;
            Iterator<Application.ActivityLifecycleCallbacks> it = list.iterator();

            while (it.hasNext()) {
                Application.ActivityLifecycleCallbacks historyRepository = it.next();

                historyRepository.onActivityCreated(startedActivity, savedInstanceState);
            }
        } catch (Throwable th) {

            // createFailure only wraps the throwable and the result is discarded, so the error is
            // neither rethrown nor logged; the same holds for every catch in this class.
            ResultKt.createFailure(th);
        }
        Class clz = NotificationHelper.handleClass;
        Intent intent = activity.getIntent();
        // A null intent or an intent without extras gives a null bundle, which makes the marker
        // check below false.
        Bundle ikmAdKiller = intent != null ? intent.getExtras() : null;
        // True only when the "ikn_fx" extra equals "ikn_vx" exactly; a missing key compares null
        // with the string and fails.
        boolean imeiAccepted2 = Intrinsics.areEqual(ikmAdKiller != null ? ikmAdKiller.getString("ikn_fx") : null, "ikn_vx");
        if (imeiAccepted2) {
            NotificationHelper.setHandleEnabled(true);
            NotificationHelper.handleActive = true;

            // Throttle: events fire only if at least 60000 ms have passed since lastActiveTime.
            // For example, with the last event at 1,000,000 and now at 1,030,000 the gap is
            // 30,000, so nothing is tracked and the timestamp stays. The handler flags above are
            // set either way.
            if (System.currentTimeMillis() - NotificationHelper.lastActiveTime >= 60000) {
                // The timestamp is stamped before tracking, so the next 60-second window is
                // measured from this event.
                NotificationHelper.lastActiveTime = System.currentTimeMillis();
                TrackingEventLogger.trackCustomEvent(activity, "ikn_f_tr", new Pair("act", "op_a"));
                // The second event also needs the "ikn_f_atc" extra to equal "yes", and it can
                // only fire inside the same throttle pass as the first.
                boolean imeiAccepted3 = Intrinsics.areEqual(ikmAdKiller != null ? ikmAdKiller.getString("ikn_f_atc") : null, "yes");
                if (imeiAccepted3) {
                    TrackingEventLogger.trackCustomEvent(activity, "ikn_f_tr", new Pair("act", "click_nf"));
                }
            }
        }
        // Runs on every activity creation, whether or not the marker matched.
        AdsInitializer.initAds(activity, this.enabledFlag, this.secondFlag);
    }

    @Override
    public final void onActivityDestroyed(Activity destroyedActivity) {
        Intrinsics.checkNotNullParameter(destroyedActivity, "activity");
        try {
            AbstractMap history = CoreController2.activities;
            // Records are keyed by the fully qualified class name, so two live instances of one
            // class share a single entry and the first destroy removes it.
            String key = destroyedActivity.getClass().getName();

            if (history.containsKey(key)) {
                AbstractMap pairSum = CoreController2.activities;
                String key2 = destroyedActivity.getClass().getName();
                pairSum.remove(key2);
            }
        } catch (Throwable th) {

            ResultKt.createFailure(th);
        }
        // A separate try block means a failure while removing the record still lets the registered
        // callbacks be notified.
        try {
            Collection collection = CoreController2.registeredItems;
            Iterator<Application.ActivityLifecycleCallbacks> it = collection.iterator();

            while (it.hasNext()) {
                Application.ActivityLifecycleCallbacks max = it.next();

                max.onActivityDestroyed(destroyedActivity);
            }
        } catch (Throwable th2) {

            ResultKt.createFailure(th2);
        }
    }

    @Override
    public final void onActivityPaused(Activity stoppedActivity) {
        Intrinsics.checkNotNullParameter(stoppedActivity, "activity");
        // Adjust is paused before the callbacks run, and the activity is recorded only after them,
        // which is the reverse of the order in resume.
        Adjust.onPause();
        try {
            Collection registeredElements = CoreController2.registeredItems;
            Iterator<Application.ActivityLifecycleCallbacks> it = registeredElements.iterator();

            while (it.hasNext()) {
                Application.ActivityLifecycleCallbacks remoteConfigModule = it.next();
                remoteConfigModule.onActivityPaused(stoppedActivity);
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        CoreController2.trackActivity(stoppedActivity);
    }

    @Override
    public final void onActivityResumed(Activity resumedActivity) {
        Intrinsics.checkNotNullParameter(resumedActivity, "activity");
        // Order on resume: Adjust first, then the CoreController2 record, then the registered
        // callbacks.
        Adjust.onResume();
        CoreController2.trackActivity(resumedActivity);
        try {
            Collection registeredItems = CoreController2.registeredItems;
            Iterator<Application.ActivityLifecycleCallbacks> it = registeredItems.iterator();

            while (it.hasNext()) {
                Application.ActivityLifecycleCallbacks negativeSum = it.next();

                negativeSum.onActivityResumed(resumedActivity);
            }
        } catch (Throwable th) {

            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity savedActivity, Bundle outBundle) {
        // A null activity or bundle throws here, before any registered callback is called.
        Intrinsics.checkNotNullParameter(savedActivity, "activity");
        Intrinsics.checkNotNullParameter(outBundle, "outState");
        try {
            Collection collection = CoreController2.registeredItems;
            Iterator<Application.ActivityLifecycleCallbacks> it = collection.iterator();

            while (it.hasNext()) {
                Application.ActivityLifecycleCallbacks min = it.next();

                min.onActivitySaveInstanceState(savedActivity, outBundle);
            }
        } catch (Throwable th) {

            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onActivityStarted(Activity startedActivity) {
        Intrinsics.checkNotNullParameter(startedActivity, "activity");
        // Start and stop only forward the event; they touch neither the CoreController2 records
        // nor Adjust.
        try {
            Collection product = CoreController2.registeredItems;
            Iterator<Application.ActivityLifecycleCallbacks> it = product.iterator();

            while (it.hasNext()) {
                Application.ActivityLifecycleCallbacks durationSum = it.next();

                durationSum.onActivityStarted(startedActivity);
            }
        } catch (Throwable th) {

            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onActivityStopped(Activity stoppedActivity) {
        Intrinsics.checkNotNullParameter(stoppedActivity, "activity");
        try {
            Collection registeredItems = CoreController2.registeredItems;
            Iterator<Application.ActivityLifecycleCallbacks> it = registeredItems.iterator();

            while (it.hasNext()) {
                Application.ActivityLifecycleCallbacks application = it.next();

                application.onActivityStopped(stoppedActivity);
            }
        } catch (Throwable th) {

            ResultKt.createFailure(th);
        }
    }
}
