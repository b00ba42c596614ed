/*
 * Checks whether the app needs an update, after a 3-second wait. The check runs on the Default
 * dispatcher and fills two references with the force-update flag and the dialog text. The update
 * dialog is shown only when no other ad is on screen, and the callback always gets the check's
 * result.
 */
package com.google.sdk_bmik

import android.app.Activity
import kotlin.jvm.internal.Ref
import core.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun checkUpdateApp(
    manager: CoreController,
    activity: Activity,
    callback: ((Boolean) -> Unit)?
) {
    delay(3000)
    val showDialogConfig = Ref.BooleanRef()
    val dialogMessage = Ref.ObjectRef<String?>().apply { element = "" }
    val needUpdate = withContext(Dispatchers.Default) {
        UpdateAppChecker(
            controller = manager,
            directLinkRef = dialogMessage,
            forceUpdateRef = showDialogConfig,
            activity = activity
        ).checkUpdateApp()
    }
    if (manager.isAnOtherAdsShowing()) {
        // One extra 2-second wait lets a showing ad close; if it is still showing, the dialog is
        // skipped but the callback still runs.
        delay(2000)
    }
    if (needUpdate && !manager.isAnOtherAdsShowing()) {
        DebugLog.log("CoreController_ checkUpdateApp show dialog")
        CoreController2.showUpdateAppDialog(activity, showDialogConfig.element, dialogMessage.element.toString())
    }
    callback?.invoke(needUpdate)
}
