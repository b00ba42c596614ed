/*
 * Gson type token that keeps the full generic type, an ArrayList of BannerAdsDto, for parsing.
 */
package com.meltato.android.sdk.core;

import com.meltato.android.sdk.model.dto.BannerAdsDto;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CoreController$getDefaultXml$2$getBanner$1$1$1
   extends TypeToken<ArrayList<BannerAdsDto>> {
}
