/*
 * Gson type token that keeps the full generic type, a HashMap from String to SdkRemoteConfigDto,
 * for parsing.
 */
package com.meltato.android.sdk.core;

import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class CoreController$firstInitData$1$1$7$type$1
   extends TypeToken<HashMap<String, SdkRemoteConfigDto>> {
}
