/*
 * A handler for loaded-ad DTOs that ignores its argument.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

object EmptyDtoHandler : Function1<BaseLoadedAdsDto<*>,Unit>{
    override fun invoke(p1: BaseLoadedAdsDto<*>) {
    }
}
