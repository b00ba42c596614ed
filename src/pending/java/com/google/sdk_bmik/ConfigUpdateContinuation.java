/*
 * Continuation for CoreController.updateConfig. It stores the value it was resumed with and a
 * state label, along with fields for state kept across a suspension, and on resume re-enters
 * updateConfig with itself.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.FullAdsDto;
import com.google.firebase.remoteconfig.ConfigUpdate;

import continuation.Continuation2;
import coroutine.ContinuationImpl;

public final class ConfigUpdateContinuation extends ContinuationImpl {
   public CoreController loader;
   public Context context;
   public FullAdsDto fullAds;
   /**
    * Holds the value this continuation was last resumed with, stored before updateConfig is
    * re-entered.
    */
   public Object result;
   public int label;
   public final CoreController source;
   public ConfigUpdate update;

   public ConfigUpdateContinuation(CoreController source, Continuation2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      // Nulls are passed for the context and update, and this continuation is the third argument
      // through which updateConfig resumes.
      return this.source.updateConfig((Context) null, (ConfigUpdate) null, this);
   }
}
