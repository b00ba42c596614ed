/*
 * Supplies a new Handler bound to the main looper on each call; INSTANCE is a single stateless
 * instance.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

class MainHandlerProvider6 : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

    companion object {
        @JvmField
        val INSTANCE = MainHandlerProvider6()
    }
}
