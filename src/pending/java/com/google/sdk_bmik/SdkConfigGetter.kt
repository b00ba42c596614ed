package com.google.sdk_bmik

/**
 * Exposes the device name as a no-argument function value.
 */
object SdkConfigGetter : () -> Any? {
    override fun invoke(): Any? = ConfigHolder.getDeviceName()
}
