/*
 * Gson type token that keeps the full generic type, an ArrayList of OpenAdsDefaultDetails, so
 * parsed elements get that class.
 */
package com.meltato.android.sdk.core;

import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CoreController$getAllRemoteConfig$2$getOpenDF$1$1$listOpenDefaultDto$1
   extends TypeToken<ArrayList<OpenAdsDefaultDetails>> {
}
