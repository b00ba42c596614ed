/*
 * Holds process-wide ad state in static fields and performs one-time SDK startup. initAds
 * configures CoreController, mediation and analytics once, guarded by the initialized flag.
 * checkWhiteLabel checks for one installed package, then reads a key=value setting from a local
 * socket; a positive lookup stores a preference and subscribes to messaging topics. The shared
 * coroutine scope runs on the default dispatcher under a supervisor job, so one failing child does
 * not cancel the others.
 */
package com.google.sdk_bmik;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.model.dto.OtAdFDto;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.messaging.ktx.MessagingKt;

import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import app.billing.BillingManager;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.google.sdk_bmik.DebugLog;
import core.CoreController;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class AdsInitializer {

   public static boolean enabled;
   public static boolean initialized;
   public static List<OtAdFDto> firstList;
   public static List<OtAdFDto> secondList;
   public static final ArrayList activityList = new ArrayList<>();
   public static final CompletableJob job = SupervisorKt.SupervisorJob(null);

   /**
    * Assigned in the static block at the end of the class, from the default dispatcher combined
    * with job.
    */
   public static final CoroutineScope scope;

   public static final ArrayList getActivityList() {
      return activityList;
   }

   /**
    * When enabling, the reset job is launched on the shared scope before the flag is stored;
    * disabling only stores false.
    */
   public static final void setEnabled(boolean enabledValue) {
      if (enabledValue) {
         ResetFlagAfterDelayKt.launchResetOtherAdsFlag(scope);
      }
      enabled = enabledValue;
   }

   public static final boolean isEnabled() {
      return enabled;
   }

   /**
    * A null argument is ignored, so the previous list is kept.
    */
   public static final void setFirstList(List list) {
      if (list != null) {
         firstList = list;
      }
   }

   public static final void setSecondList(List list) {
      if (list != null) {
         secondList = list;
      }
   }

   public static final boolean isInterNclEnabled() {
      return AdsPrefs.getFlag("enable_interNCL");
   }

   public static final boolean isOpenNclEnabled() {
      return AdsPrefs.getFlag("enable_openNCL");
   }

   /**
    * Apart from the null check on context, every failure below is caught and its Result is
    * discarded, so the method does not throw.
    */
   public static final void checkWhiteLabel(Activity context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String setting = "";
      try {
         PackageManager manager = context.getPackageManager();
         Intrinsics.checkNotNullExpressionValue(manager, "context.packageManager");

         boolean whiteLabelFound = false;
         try {
            manager.getPackageInfo("com.ik.android.impl.gr1t", 0);
            whiteLabelFound = true;
         } catch (PackageManager.NameNotFoundException e) {
            whiteLabelFound = false;
         }

         // Without the package the method returns before opening any socket, leaving sodaCc
         // untouched.
         if (!whiteLabelFound) {
            return;
         }

      } catch (Throwable e) {
         ResultKt.createFailure(e);
         return;
      }

      try {
         // Reads one chunk of at most 1024 bytes with a 2-second read timeout. If anything here
         // fails, setting stays empty.
         Socket socket = new Socket("localhost", 8996);
         socket.setSoTimeout(2000);
         InputStream inputStream = socket.getInputStream();
         byte[] data = new byte[1024];
         inputStream.read(data);
         inputStream.close();

         ArrayList result = new ArrayList();

         // keep only the non-zero bytes of the response buffer
         for(int i = 0; i < data.length; ++i) {
            byte byteValue = data[i];
            Byte numberValue = Byte.parseByte("0");
            boolean pred = byteValue != numberValue;
            if (pred) {
               result.add(data[i]);
            }
         }

         // Copies the kept bytes into an exact-size array, so the zero padding of the unused
         // buffer never reaches the decoded string.
         byte[] rawData = new byte[result.size()];
         int index = 0;

         for(Object item : result) {
            rawData[index++] = ((Number)item).byteValue();
         }

         setting = new String(rawData, Charsets.UTF_8);
         socket.close();

      } catch (Throwable e) {
         ResultKt.createFailure(e);
      }

      try {

         // Example: a reply "abc=xyz" splits into ["abc","xyz"], so "abc" is looked up and "xyz"
         // becomes the topic suffix. An empty setting, or one without "=", gives a single element
         // and sets sodaCc to false.
         List pidList = StringsKt.split(setting, new String[]{"="}, false, 0);
         if (pidList.size() > 1) {
            SDKDataHolder.FFun ffun = SDKDataHolder.FFun.INSTANCE;
            String pidVal = (String) CollectionsKt.getOrNull(pidList, 0);
            if (pidVal == null) {
               pidVal = "";
            }

            Object label;
            try {
               label = ffun.getWLVL(pidVal);
            } catch (Throwable thr) {
               label = ResultKt.createFailure(thr);
            }

            // A thrown lookup is wrapped as a Failure and becomes null, so an exception and a null
            // result both count as false. A false result leaves sodaCc unchanged.
            Boolean isWhiteLabel = (Boolean) (label instanceof Failure ? null : label);
            boolean ikmWapLabel = isWhiteLabel != null ? isWhiteLabel : false;
            if (ikmWapLabel) {
               AdsPrefs.putBoolean("sodaCc", true);
               Firebase firebase = Firebase.INSTANCE;
               MessagingKt.getMessaging(firebase).subscribeToTopic("ikn_sdk_topic_wlIkm");
               StringBuilder ikmWapTopic = (new StringBuilder())
                       .append("ikn_sdk_topic_wlIkm_");
               String topicSuffix = (String) CollectionsKt.getOrNull(pidList, 1);
               // With the example above the second topic is "ikn_sdk_topic_wlIkm_xyz"; a missing
               // second part would leave only the prefix.
               String identifyLabel = ikmWapTopic.append(topicSuffix != null ? topicSuffix : "").toString();
               MessagingKt.getMessaging(firebase).subscribeToTopic(identifyLabel);
            }
         } else {
            AdsPrefs.putBoolean("sodaCc", false);
         }
      } catch (Throwable thr) {
         ResultKt.createFailure(thr);
      }
   }

   public static final void initAds(Activity activity, boolean isCacheAdsActivity, boolean enableIAPFunction) {
      // Only the first call does any work; later calls return at once even with a different
      // activity or different flags.
      if (!initialized) {
         initialized = true;
         CoreController.Companion.getInstance().initAdsConfig(activity, isCacheAdsActivity);
         // CoreController receives the activity even when it is null, but mediation, analytics and
         // billing setup run only for a non-null activity.
         if (activity != null) {
            com.meltato.android.sdk.mediation.applovin.SDKApplovinMediation.initMax(activity);
            FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(activity);
            firebase.setUserProperty("model_device", AppUtils.getDeviceName());
            DebugLog.log(" enableIAPFunction:" + enableIAPFunction);
            if (enableIAPFunction && !StringsKt.isBlank("")) {
               BillingManager.getInstance().init(activity);
            }
         }
      }
   }

   static {
      CoroutineDispatcher scheduler = Dispatchers.getDefault();
      scope = CoroutineScopeKt.CoroutineScope(scheduler.plus(job));
   }
}
