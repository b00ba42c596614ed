/*
 * Looks up the in-app purchase settings for one screen from the remote config map held by the core
 * controller, under the key "sdk_iap_config". The stored JSON string is parsed with Gson into a
 * list of billing entries. The data list of the first entry whose screen equals the argument is
 * returned. A missing, blank or unparsable config, no match, or a match without data all yield a
 * new empty list, so callers never get null.
 */
package com.meltato.android.sdk.billing;

import core.CoreController;

import com.meltato.android.sdk.billing.dto.IKSdkBillingDataDto;
import com.meltato.android.sdk.billing.dto.IKSdkBillingDto;
import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto;
import com.google.gson.reflect.TypeToken;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.ResultKt;

import kotlin.Result.Failure;

public final class IKSdkBillingController {
   public static final IKSdkBillingController INSTANCE = new IKSdkBillingController();

   private IKSdkBillingController() {
   }

   /**
    * Example: with entries for screens "home" and "shop", passing "shop" returns the shop entry's
    * own data list; Objects.equals also lets a null screen match an entry whose screen is null.
    */
   public static final ArrayList<IKSdkBillingDataDto> getListConfigData(String screen) {
      SdkRemoteConfigDto configDto = (SdkRemoteConfigDto)CoreController.adsConfig.getInstance().remoteConfigData.get("sdk_iap_config");
      String configString;
      if (configDto != null) {
         configString = configDto.getString();
      } else {
         configString = null;
      }

      boolean isEmpty;
      if (configString != null && !StringsKt.isBlank(configString)) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (isEmpty) {
         return new ArrayList();
      } else {
         Object parsed;
         try {
            // A parse error is caught and wrapped as a Kotlin failure value, which the check below
            // replaces with an empty list instead of throwing.
            parsed = (ArrayList)SDKDataHolder.INSTANCE.getObject(configString, new TypeToken<ArrayList<IKSdkBillingDto>>() {}.getType());
            if (parsed == null) {
               parsed = new ArrayList();
            }
         } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
         }

         Object listValue = parsed;
         if (parsed instanceof Failure) {
            listValue = null;
         }

         ArrayList<IKSdkBillingDto> billingList = (ArrayList)listValue;
         if (listValue == null) {
            billingList = new ArrayList();
         }

         Iterator iterator = billingList.iterator();

         // The loop stops at the first matching entry, or sets current to null when the list runs
         // out; either way the code below returns on that pass.
         while(true) {
            Object current;
            if (iterator.hasNext()) {
               current = iterator.next();
               if (!Objects.equals(((IKSdkBillingDto)current).getScreen(), screen)) {
                  continue;
               }
            } else {
               current = null;
            }

            IKSdkBillingDto foundDto = (IKSdkBillingDto)current;
            ArrayList<IKSdkBillingDataDto> data;
            if (foundDto != null) {
               data = foundDto.getData();
               if (data != null) {
                  return data;
               }
            }

            data = new ArrayList();
            return data;
         }
      }
   }
}
