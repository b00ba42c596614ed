/*
 * Checks on the Default dispatcher whether an app update is available, and shows the update dialog
 * only when one is and no other ad is showing. UpdateAppChecker2 fills the link and force flag
 * through the Ref holders, which are read afterwards, and onResult gets the check result in both
 * cases.
 */
package com.google.sdk_bmik

import android.app.Activity
import core.CoreController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdsShowCheckCoroutine(
    private val adManager: CoreController,
    private val activity: Activity,
    private val onResult: ((Boolean) -> Unit)?
) {
    suspend operator fun invoke() {
        val otherLink = Ref.ObjectRef<String?>()
        otherLink.element = ""
        val otherForceUpdate = Ref.BooleanRef()
        val canUpdate = withContext(Dispatchers.Default) {
            UpdateAppChecker2(adManager, otherLink, otherForceUpdate).checkUpdateApp()
        }
        if (canUpdate && !adManager.isAnOtherAdsShowing()) {
            CoreController2.showUpdateAppDialog(activity, otherForceUpdate.element, otherLink.element)
        }
        onResult?.invoke(canUpdate)
    }
}
