/*
 * Stores the value from IkmSdkUtils.resolve for the activity in the shared holder. On any error it
 * returns a failed Result instead of throwing.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlin.jvm.internal.Ref

suspend fun IkmUtilsResolveCoroutine(ref: Ref.ObjectRef<Any?>, activity: Activity): Result<Unit>
                    = try {
                        ref.element = IkmSdkUtils.resolve(activity)
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
