/*
 * Reads user info for the activity into the shared holder; any exception becomes a failed Result.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlin.jvm.internal.Ref

internal suspend fun userInfoFetchCoroutine(
    resultHolder: Ref.ObjectRef<Any?>,
    activity: Activity,
) = kotlin.runCatching {
    resultHolder.element = IkmSdkUtils.getUserInfo(activity)
}
