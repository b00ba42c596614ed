/*
 * Holds process-wide static state for an app "handle" switch and picks the small icon for incoming
 * Firebase notifications. The handle flags are plain static fields. setHandleEnabled sets enabled
 * and active together, and turning the switch off also removes any pending timeoutTask from the
 * main-thread Handler. getNotificationIcon tries the icon named in the message, then the manifest
 * default notification icon, then the app icon, and finally the bundled ic_app_notification. Each
 * candidate is accepted only if isValidIcon allows it.
 */
package com.google.sdk_bmik;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.os.Build;
import android.os.Bundle;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import android.content.pm.PackageManager.ApplicationInfoFlags;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.messaging.NotificationParams;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import com.google.sdk_bmik.DebugLog;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import imagine.ai.art.photo.image.generator.R;

public abstract class NotificationHelper {
    public static Class handleClass;
    /**
     * Created on first use and bound to the main looper, so tasks posted to it run on the main
     * thread.
     */
    public static final Lazy handler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
    public static boolean handleActive;
    public static boolean handleEnabled;
    public static long lastActiveTime;
    /**
     * A single fixed instance, so removeCallbacks in setHandleEnabled can match and cancel it
     * after it has been posted.
     */
    public static final Runnable timeoutTask = NotificationHelper::disableHandle;
    public static final long handleTimeoutMillis = 3600000L;

    /**
     * Same effect as setHandleEnabled(false): the pending timeout is cancelled and both flags end
     * up false.
     */
    public static final void disableHandle() {
        setHandleEnabled(false);
        handleActive = false;
    }

    /**
     * Sets only the active flag; enabled is left as it is and no timeout is scheduled here.
     */
    public static void activateHandle() {
        handleActive = true;
    }

    public static void setHandleClass(Class notificationClass) {
        handleClass = notificationClass;
    }

    public static boolean isHandleEnabled() {
        return handleEnabled;
    }

    public static boolean isHandleActive() {
        return handleActive;
    }

    public static void setHandleEnabled(boolean enable) {
        DebugLog.logFlag("AppHandle : set onHandleEnable=", enable);
        if (!enable) {
            Handler handler = (Handler) NotificationHelper.handler.getValue();
            if (handler != null) {
                handler.removeCallbacks(timeoutTask);
            }
        }
        // Both flags follow the new value, so enabling also marks the handle active.
        handleEnabled = enable;
        handleActive = enable;
    }

    public static int getNotificationIcon(NotificationParams params, Context appContext) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        int defaultAppIcon = R.drawable.ic_app_notification;
        // On API 24 and below the bundled icon is returned without looking at the message or the
        // manifest.
        if (Build.VERSION.SDK_INT <= 24) {
            return defaultAppIcon;
        }
        try {
            Resources resources = appContext.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "appContext.resources");
            String packageName = appContext.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "appContext.packageName");
            int resourceId = 0;
            boolean candidatesIsEmpty;
            // gcm.n.icon carries the icon name from the FCM payload; a null or blank name skips
            // straight to the manifest lookup.
            String iconName = params.getString("gcm.n.icon");
            boolean blank = iconName == null
                    || StringsKt.isBlank(iconName);
            candidatesIsEmpty = blank;
            int candidateId;
            if (!candidatesIsEmpty) {
                // The name is looked up first as a drawable, then as a mipmap, in the app's own
                // package; getIdentifier gives 0 when nothing matches.
                candidateId = resources.getIdentifier(iconName, "drawable", packageName);
                if (candidateId != 0 && isValidIcon(resources, candidateId)) {
                    return candidateId;
                }
                candidateId = resources.getIdentifier(iconName, "mipmap", packageName);
                if (candidateId != 0 && isValidIcon(resources, candidateId)) {
                    return candidateId;
                }
            }
            Object appInfoResult;
            // API 33 added the ApplicationInfoFlags overload, and older releases use the int-flag
            // form. Any failure, such as NameNotFoundException, is kept as a Result failure and
            // treated as no app info.
            try {
                if (Build.VERSION.SDK_INT >= 33) {
                    appInfoResult = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
                } else {
                    appInfoResult = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                }
            } catch (Throwable th) {
                appInfoResult = ResultKt.createFailure(th);
            }
            ApplicationInfo appInfo = (ApplicationInfo) (appInfoResult instanceof Result.Failure ? null : appInfoResult);
            Bundle metaData = appInfo != null ? appInfo.metaData : null;
            if (metaData == null) {
                // Missing metadata is replaced by an empty Bundle, so getInt below yields 0
                // instead of failing.
                metaData = Bundle.EMPTY;
            }
            if (metaData != null) {
                // Example: a manifest entry that points at a valid drawable gives that id; if the
                // entry is absent (0) or rejected, the app's own icon is tried instead.
                candidateId = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0);
            } else {
                candidateId = 0;
            }
            if (candidateId != 0 && isValidIcon(resources, candidateId)) {
                resourceId = candidateId;
            } else if (appInfo != null) {
                resourceId = appInfo.icon;
            }
            // If the chosen id is 0 or rejected, the bundled ic_app_notification stays the result.
            if (resourceId != 0 && isValidIcon(resources, resourceId)) {
                defaultAppIcon = resourceId;
            }
            return defaultAppIcon;
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            return defaultAppIcon;
        }
    }

    /**
     * Accepts every id on every API level except 26. There the drawable is loaded and rejected if
     * it is adaptive, and since isValid starts false, an id whose resource cannot be found is
     * rejected too.
     */
    public static boolean isValidIcon(Resources resources, int resId) {
        boolean isValid = true;
        // On API 26 adaptive icons are not accepted.
        if (Build.VERSION.SDK_INT == 26) {
            isValid = false;
            try {
                isValid = !(resources.getDrawable(resId, null) instanceof AdaptiveIconDrawable);
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return isValid;
    }
}
