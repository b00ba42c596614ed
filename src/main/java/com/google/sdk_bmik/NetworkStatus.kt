/*
 * Each refresh call overwrites the shared CoreController2.networkType with what IkmSdkUtils reads
 * from the application context.
 */
package com.google.sdk_bmik

import app.ads.core.SdkApplication
import com.meltato.android.sdk.utils.IkmSdkUtils

/** The SDK's network state (missing from the first commit): refresh re-reads the transport into CoreController2.networkType. */
object NetworkStatus {
    @JvmStatic
    fun refresh() {
        CoreController2.networkType = IkmSdkUtils.getNetworkType(SdkApplication.getContext())
    }
}
