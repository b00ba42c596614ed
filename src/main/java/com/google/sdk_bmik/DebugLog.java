package com.google.sdk_bmik;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;

/**
 * Logs under the tag "sdk_ads_tag", prefixed with the caller's file, method and line.
 */
public abstract class DebugLog {
    /**
     * Shared static fields overwritten on each call; they only hold the most recent caller.
     */
    public static String fileName = "";
    public static String methodName = "";
    public static String lineNumber = "";

    public static final void logError(String str) {
        // Logging is skipped entirely unless the SDK preference "bm_sdk_dm" is true.
        if (!AdsPreferences.getBoolean("bm_sdk_dm", false)) {
            return;
        }
        // The Throwable is created here, so frame 0 is this method and frame 1 is its caller.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();

        updateCallerInfo(stackTrace);
        Log.e("sdk_ads_tag", fileName + "[" + methodName + ":" + lineNumber + "]" + str);
    }

    public static final void logDebug(String str) {
        if (!AdsPreferences.getBoolean("bm_sdk_dm", false)) {
            return;
        }
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();

        updateCallerInfo(stackTrace);
        Log.d("sdk_ads_tag", fileName + "[" + methodName + ":" + lineNumber + "]" + str);
    }

    // Stores file, method and line of the stack frame at index 1, the caller of the logging method
    public static void updateCallerInfo(StackTraceElement[] stackTrace) {
        try {
            StackTraceElement el = (StackTraceElement) ArraysKt.getOrNull(stackTrace, 1);
            // String.valueOf turns a missing name into the text "null".
            fileName = String.valueOf(el != null ? el.getFileName() : null);
            StackTraceElement el2 = (StackTraceElement) ArraysKt.getOrNull(stackTrace, 1);
            methodName = String.valueOf(el2 != null ? el2.getMethodName() : null);
            StackTraceElement el3 = (StackTraceElement) ArraysKt.getOrNull(stackTrace, 1);
            lineNumber = String.valueOf(el3 != null ? el3.getLineNumber() : 0);
        } catch (Throwable e) {
            // Errors while reading the frame are caught, so the fields keep their earlier values.
            ResultKt.createFailure(e);
        }
    }

    /**
     * Unlike logDebug, this logs whatever the "bm_sdk_dm" setting is.
     */
    public static void logDebugAlways(String message) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();

        updateCallerInfo(stackTrace);
        Log.d("sdk_ads_tag", fileName + "[" + methodName + ":" + lineNumber + "]" + message);
    }

    public static void log(String message) {
        if (!AdsPreferences.getBoolean("bm_sdk_dm", false)) {
            return;
        }
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        updateCallerInfo(stackTrace);
        Log.d("sdk_ads_tag", fileName + "[" + methodName + ":" + lineNumber + "]" + message);
    }

    public static void logInfo(String message) {
        if (!AdsPreferences.getBoolean("bm_sdk_dm", false)) {
            return;
        }
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        updateCallerInfo(stackTrace);
        Log.i("sdk_ads_tag", fileName + "[" + methodName + ":" + lineNumber + "]" + message);
    }

    public static void logWithBoolean(String message, boolean value) {
        log(message + value);
    }

    public static void logWithInt(String message, int value) {
        log(message + value);
    }

    public static void logFlag(String message, boolean value) {
        log(message + value);
    }

    /** Short name used by the app: debug log. */
    public static void a(String message) {
        log(message);
    }

    /** Short name used by the app: error log. */
    public static void c(String message) {
        logError(message);
    }

    /** Short name used by the SDK's Kotlin loaders: debug log. */
    public static void d(String message) {
        logDebug(message);
    }

    /** Short name used by the SDK's Kotlin loaders: error log. */
    public static void e(String message) {
        logError(message);
    }

    /** Name used by the SDK's exit-ad coroutine: error log. */
    public static void error(String message) {
        logError(message);
    }

    /** Names used by the SDK's listeners: the parts joined into one debug log line. */
    public static void log(String message, Object... parts) {
        StringBuilder sb = new StringBuilder(message);
        for (Object part : parts) {
            sb.append(part);
        }
        log(sb.toString());
    }

    public static void logConcat(String message, Object... parts) {
        log(message, parts);
    }

    public static void logParts(String message, Object... parts) {
        log(message, parts);
    }

    public static void logJoined(String message, Object... parts) {
        log(message, parts);
    }

    /** Names used by the MAX native loader: a value appended to a debug line, an error with its detail. */
    public static void logWithValue(String message, Object value) {
        log(message, value);
    }

    public static void logError(String message, String detail) {
        logError(message + detail);
    }
}
