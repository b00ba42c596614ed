/*
 * Configures remote config so cached values count as fresh for 300 seconds and each fetch times
 * out after 10 seconds.
 */
package com.google.sdk_bmik

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsInitializer : Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(300L)
        builder.setFetchTimeoutInSeconds(10L)
    }
}
