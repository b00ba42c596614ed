package com.google.sdk_bmik

import android.content.Context
import com.google.firebase.remoteconfig.ConfigUpdate

suspend fun handleConfigUpdate(
    controller: CoreController,
    context: Context,
    configUpdate: ConfigUpdate
) {
    // Every remote config update is passed straight to the controller with the same context.
    controller.onConfigUpdate(context, configUpdate)
}
