/*
 * Creates a new BaseNativeAdsMax each time it is invoked.
 */
package com.google.sdk_bmik

internal object ViewFactory : Function0<BaseNativeAdsMax> {
    override fun invoke() = BaseNativeAdsMax()
}
