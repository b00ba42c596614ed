package com.google.sdk_bmik;

import android.util.Log;

import core.CoreController;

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
        // Logging is skipped entirely unless the SDK config's getBmSdkDm() is true.
        if (!CoreController.Companion.getConfig().getBmSdkDm()) {
            return;
        }
        // The Throwable is created here, so frame 0 is this method and frame 1 is its caller.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();

        updateCallerInfo(stackTrace);
        Log.e("sdk_ads_tag", fileName + "[" + methodName + ":" + lineNumber + "]" + str);
    }

    public static final void logDebug(String str) {
        if (!CoreController.Companion.getConfig().getBmSdkDm()) {
            return;
        }
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();

        updateCallerInfo(stackTrace);
        Log.d("sdk_ads_tag", fileName + "[" + methodName + ":" + lineNumber + "]" + str);
    }

    // Stores file, method and line of the stack frame at index 1, the caller of the logging method
    public static void updateCallerInfo(StackTraceElement[] stackTrace) {
        try {
            StackTraceElement el = (StackTraceElement) ej.k_2.u1(1, stackTrace);
            // String.valueOf turns a missing name into the text "null".
            fileName = String.valueOf(el != null ? el.getFileName() : null);
            StackTraceElement el2 = (StackTraceElement) ej.k_2.u1(1, stackTrace);
            methodName = String.valueOf(el2 != null ? el2.getMethodName() : null);
            StackTraceElement el3 = (StackTraceElement) ej.k_2.u1(1, stackTrace);
            lineNumber = String.valueOf(el3 != null ? el3.getLineNumber() : 0);
        } catch (Throwable e) {
            // Errors while reading the frame are caught, so the fields keep their earlier values.
            jh.j_2.u(e);
        }
    }

    /**
     * Unlike logDebug, this logs whatever the getBmSdkDm() setting is.
     */
    public static void logDebugAlways(String message) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();

        updateCallerInfo(stackTrace);
        Log.d("sdk_ads_tag", fileName + "[" + methodName + ":" + lineNumber + "]" + message);
    }
}
