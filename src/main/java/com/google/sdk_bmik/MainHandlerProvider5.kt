/*
 * Creates a new Handler bound to the main looper on every call.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

internal val MainHandlerProvider5: () -> Handler = { Handler(Looper.getMainLooper()) }
