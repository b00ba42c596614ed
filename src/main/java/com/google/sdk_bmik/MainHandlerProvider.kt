package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

/**
 * Supplies a Handler bound to the main looper.
 */
object MainHandlerProvider : () -> Handler {
    /**
     * A new Handler is created on each call; it posts to the main thread whichever thread calls
     * it.
     */
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
