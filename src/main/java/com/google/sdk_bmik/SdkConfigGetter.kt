/*
 * Supplies the device name from AppUtils each time it is invoked.
 */
package com.google.sdk_bmik


object SdkConfigGetter : () -> String {
    override fun invoke(): String = AppUtils.getDeviceName()
}
