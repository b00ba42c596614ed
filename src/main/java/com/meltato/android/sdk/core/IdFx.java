/*
 * Saves the class name of one of the app's own declared activities in shared preferences and later
 * opens that activity in place of the current one. pxx scans the package's activities for the
 * first whose permission equals the argument and saves its name under "m_name_sfx". pxxCxx reports
 * whether a non-blank name is stored there. pxxCxxIm takes a flag from SDKDataHolder.FFun.pxxCxx.
 * When that flag and NotificationHelper.handleEnabled are both true, it starts the activity named
 * under that key and finishes the caller; otherwise it runs the callback.
 */
package com.meltato.android.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

import app.ads.core.SdkApplication;

import com.google.sdk_bmik.AdsPreferences;
import com.google.sdk_bmik.AppUtils;
import com.google.sdk_bmik.NotificationHelper;

import kotlin.text.StringsKt;

import java.util.Objects;

import kotlin.ResultKt;

import kotlin.Result.Failure;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class IdFx {
   public static final IdFx INSTANCE = new IdFx();

   private IdFx() {
   }

   // Stores the name of the activity declared with the given permission.
   public static final void pxx(String vl) {
      try {
         PackageInfo packageInfo = AppUtils.getPackageInfo(SdkApplication.Companion.getContext());
         ActivityInfo matchedActivity;
         search: {
            if (packageInfo != null) {
               ActivityInfo[] activities = packageInfo.activities;
               if (activities != null) {
                  int length = activities.length;
                  for (int i = 0; i < length; i++) {
                     matchedActivity = activities[i];
                     // Objects.equals lets a null argument match an activity that declares no
                     // permission, and only the first match is kept.
                     if (Objects.equals(matchedActivity != null ? matchedActivity.permission : null, vl)) {
                        break search;
                     }
                  }
               }
            }
            matchedActivity = null;
         }

         if (matchedActivity != null) {
            Context context = SdkApplication.Companion.getContext();
            // The preferences singleton is created lazily and is initialised only when a context
            // is available.
            if (AdsPreferences.INSTANCE == null) {
               AdsPreferences.INSTANCE = new AdsPreferences();
               if (context != null) {
                  AdsPreferences.init(context);
               }
            }

            String name = matchedActivity.name;
            AdsPreferences.setString("m_name_sfx", name);
         }
      } catch (Throwable e) {
         // Any error is wrapped and discarded, so the stored name stays unchanged.
         ResultKt.createFailure(e);
      }
   }

   public static final boolean pxxCxx(String vl) {
      Object result;
      try {
         Context context = SdkApplication.Companion.getContext();
         if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
            if (context != null) {
               AdsPreferences.init(context);
            }
         }

         // True only when a non-blank name is stored; the empty default stands for nothing saved
         // yet.
         result = !StringsKt.isBlank(AdsPreferences.getString("m_name_sfx", ""));
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      // A caught error leaves a failure object in result, which maps to false here.
      Boolean stored = (Boolean)(!(result instanceof Failure) ? result : null);
      return stored != null ? stored : false;
   }

   // Opens the stored activity and finishes the current one; otherwise runs the callback.
   public static final void pxxCxxIm(Activity activity, Function0<Unit> callback) {
      Object outcome;
      done: {
         Throwable error;
         failed: {
            boolean hasStored;
            Object finishOutcome;
            try {
               SDKDataHolder.FFun holder = SDKDataHolder.FFun.INSTANCE;
               Object storedResult;
               try {
                  storedResult = holder.pxxCxx();
               } catch (Throwable e) {
                  storedResult = ResultKt.createFailure(e);
               }

               finishOutcome = null;
               Boolean stored = (Boolean)(storedResult instanceof Failure ? null : storedResult);
               hasStored = stored != null ? stored : false;
            } catch (Throwable e) {
               error = e;
               break failed;
            }

            outcome = Unit.INSTANCE;

            try {
               // Both the stored flag and NotificationHelper.handleEnabled must be true to open
               // the stored activity; otherwise control falls through to the callback.
               if (hasStored && NotificationHelper.handleEnabled) {
                  if (AdsPreferences.INSTANCE == null) {
                     AdsPreferences.INSTANCE = new AdsPreferences();
                  }

                  // Class.forName throws if the stored name is empty or names no class, and the
                  // catch below then makes the callback run.
                  Class<?> activityClass = Class.forName(AdsPreferences.getString("m_name_sfx", ""));
                  Intent intent = new Intent(activity, activityClass);
                  intent.addFlags(335544320);
                  intent.putExtra("ikn_f_from", "ikn_sdk");
                  intent.putExtra("ikn_fx", "ikn_vx");
                  if (activity != null) {
                     activity.startActivity(intent);
                  }

                  // An error from finish is kept as a failure, so the callback also runs; with a
                  // null activity nothing starts and the outcome is null, so the callback is
                  // skipped.
                  if (activity != null) {
                     try {
                        activity.finish();
                        finishOutcome = outcome;
                     } catch (Throwable e) {
                        finishOutcome = ResultKt.createFailure(e);
                     }
                  }

                  outcome = finishOutcome;
                  break done;
               }

               callback.invoke();
               // Cleared only after the callback returns, so the check below skips it; if the
               // callback itself throws, it is still set and runs once more there.
               callback = null;
               break done;
            } catch (Throwable e) {
               error = e;
            }
         }

         outcome = ResultKt.createFailure(error);
      }

      // Runs the callback as the fallback when any step recorded a failure and the callback has
      // not already completed.
      if ((outcome instanceof Failure ? ((Failure) outcome).exception : null) != null && callback != null) {
         callback.invoke();
      }
   }
}
