package com.google.sdk_bmik;

import continuations.ContinuationRef;
import functions.BinaryFunction;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendBlock;
import lang.ResultFailure;
import lang.UnitValue;
import scopes.CoroutineScope;
import text.StringUtils;
import tracking.AdsTracker;

import com.meltato.android.sdk.core.SDKDataHolder;

import java.util.HashMap;

/**
 * Resolves a title from configMap. It first tries the key from getCTtKey, then "ikn_title" if that
 * gives a blank. A null map yields null.
 */
public final class IkmTitleResolver extends SuspendBlock implements BinaryFunction {
  public Object scope;

  public final HashMap configMap;

  public IkmTitleResolver(HashMap hashMap, ContinuationRef continuation) {
    super(2, continuation);
    this.configMap = hashMap;
  }

  @Override
  public final ContinuationRef create(Object obj, ContinuationRef completion) {
    IkmTitleResolver resolver = new IkmTitleResolver(this.configMap, completion);
    resolver.scope = obj;
    return resolver;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((IkmTitleResolver) create((CoroutineScope) obj, (ContinuationRef) obj2)).invokeSuspend(UnitValue.VALUE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    AdsTracker.throwOnFailure(obj);
    CoroutineScope scope = (CoroutineScope) this.scope;
    HashMap hashMap = this.configMap;
    Object nullValue = null;
    String ikn_title = "";
    Object result = ikn_title;
    try {
      if (hashMap != null) {
        SDKDataHolder.FFun fFun = SDKDataHolder.FFun.INSTANCE;
        Object ctTtKey;
        try {
          ctTtKey = fFun.getCTtKey();
        } catch (Throwable th) {
          // A failing key lookup is logged, and the map lookup below then uses an empty key.
          ctTtKey = AdsTracker.logFailure(th);
        }
        String str = (String) (ctTtKey instanceof ResultFailure ? null : ctTtKey);
        String str2 = (String) hashMap.get(str == null ? "" : str);
        if (str2 != null) {
          ikn_title = str2;
          result = ikn_title;
        }
      }
      // Falls back to the generic title key when the keyed title is blank.
      if (StringUtils.isBlank(ikn_title)) {
        if (hashMap != null) {
          // If "ikn_title" is absent this returns null, even when a blank keyed title was found.
          result = (String) hashMap.get("ikn_title");
        } else {
          result = null;
        }
      }
    } catch (Throwable th2) {
      result = AdsTracker.logFailure(th2);
    }
    // Any caught failure turns into null rather than propagating.
    return !(result instanceof ResultFailure) ? result : nullValue;
  }
}
