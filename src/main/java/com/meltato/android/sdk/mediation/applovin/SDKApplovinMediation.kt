/*
 * initMax selects MAX as the mediation provider before initializing, and the flag in
 * MaxSdkInitializer is set only from the completion callback.
 */
package com.meltato.android.sdk.mediation.applovin

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.google.sdk_bmik.MaxSdkInitializer

/** Starts the AppLovin MAX SDK; once it reports initialized, the MAX load branches may request ads. */
object SDKApplovinMediation {
    @JvmStatic
    fun initMax(context: Context) {
        AppLovinSdk.getInstance(context).setMediationProvider("max")
        AppLovinSdk.initializeSdk(context) { MaxSdkInitializer.initialized = true }
    }
}
