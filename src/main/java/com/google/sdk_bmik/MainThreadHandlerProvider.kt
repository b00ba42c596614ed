/*
 * Each call creates a new Handler bound to the main looper. instance is one shared provider
 * object.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

internal class MainThreadHandlerProvider : Function0<Handler> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

    companion object {
        val instance = MainThreadHandlerProvider()
    }

}
