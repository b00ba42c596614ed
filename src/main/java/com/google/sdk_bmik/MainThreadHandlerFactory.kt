/*
 * Each call returns a new Handler on the main looper. instance is a single shared factory object.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

internal class MainThreadHandlerFactory : Function0<Handler> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

    companion object {
        val instance = MainThreadHandlerFactory()
    }

}
