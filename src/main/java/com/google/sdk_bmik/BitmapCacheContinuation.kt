/*
 * Bridges a coroutine step to the messaging service's loadBitmap, passing on the stored params,
 * bitmap and optional bundle unchanged.
 */
package com.google.sdk_bmik

import android.graphics.Bitmap
import android.os.Bundle
import com.meltato.android.sdk.core.fcm.BaseIkFirebaseMessagingService

class BitmapCacheContinuation(
    private val loader: BaseIkFirebaseMessagingService,
    private val params: Map<String, String?>,
    private val bitmap: Bitmap,
    private val bundle: Bundle?
) {
    suspend fun run() {
        loader.loadBitmap(params, bitmap, bundle)
    }
}
