/*
 * Returns the stored ScreenHolder, creating and storing one on the first call.
 */
package com.google.sdk_bmik

object ScreenHolderProvider : () -> ScreenHolder {
    override fun invoke(): ScreenHolder {
        var instance = ScreenHolder.instance
        if (instance == null) {
            instance = ScreenHolder()
            ScreenHolder.instance = instance
        }
        return instance
    }
}
