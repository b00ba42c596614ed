/*
 * Gson type token that keeps the full generic type, an ArrayList of RewardedAdsDetails, for
 * parsing.
 */
package com.meltato.android.sdk.core;

import com.meltato.android.sdk.model.dto.RewardedAdsDetails;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CoreController$getDefaultXml$2$getRewarded$1$1$listAdsRewarded$1
   extends TypeToken<ArrayList<RewardedAdsDetails>> {
}
