/*
 * Gson type token that keeps the full generic type, an ArrayList of UserBillingDetail, for
 * parsing.
 */
package com.meltato.android.sdk.core;

import com.meltato.android.sdk.model.dto.UserBillingDetail;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CoreController$getAllRemoteConfig$2$getUserBilling$1$1$listUser$1
   extends TypeToken<ArrayList<UserBillingDetail>> {
}
