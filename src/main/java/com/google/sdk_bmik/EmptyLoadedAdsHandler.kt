package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Lambda

/**
 * Used where a loaded-ad callback is required but no action is wanted.
 */
internal object EmptyLoadedAdsHandler : Lambda<Unit>(1), (Any?) -> Unit {
    // Accepts the loaded ad without acting on it.
    override fun invoke(dto: Any?) {
    }
}
