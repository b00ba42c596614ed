/*
 * Another TypeToken for ArrayList<SdkIapPackageDto>; subclassing keeps the generic argument
 * readable at runtime.
 */
package com.meltato.android.sdk.utils;

import com.meltato.android.sdk.model.dto.SdkIapPackageDto;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class PreferUtils$setIapPackage$2$1$1 extends TypeToken<ArrayList<SdkIapPackageDto>> {
}
