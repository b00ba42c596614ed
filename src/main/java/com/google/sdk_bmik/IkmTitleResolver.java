/*
 * Coroutine body that picks a title string from a config map. It first looks up the key returned
 * by SDKDataHolder.FFun.getCTtKey(). If that lookup yields nothing or a blank value, it falls back
 * to the ikn_title entry. Any throwable becomes a Failure, and a Failure result is returned as
 * null, so the caller receives a String or null.
 */
package com.google.sdk_bmik;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

import com.meltato.android.sdk.core.SDKDataHolder;

import java.util.HashMap;

public final class IkmTitleResolver extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Holds the scope object passed to create.
   */
  public Object scope;

  public final HashMap configMap;

  public IkmTitleResolver(HashMap hashMap, Continuation continuation) {
    super(2, continuation);
    this.configMap = hashMap;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    IkmTitleResolver resolver = new IkmTitleResolver(this.configMap, completion);
    resolver.scope = obj;
    return resolver;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((IkmTitleResolver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    CoroutineScope scope = (CoroutineScope) this.scope;
    HashMap hashMap = this.configMap;
    Object nullValue = null;
    String ikn_title = "";
    // The result starts as the empty string and changes only when a keyed title is found or the
    // fallback runs.
    Object result = ikn_title;
    try {
      if (hashMap != null) {
        SDKDataHolder.FFun fFun = SDKDataHolder.FFun.INSTANCE;
        Object ctTtKey;
        try {
          ctTtKey = fFun.getCTtKey();
        } catch (Throwable th) {
          ctTtKey = kotlin.ResultKt.createFailure(th);
        }
        // If getCTtKey threw, its Failure maps to null, and the map lookup then uses the
        // empty-string key.
        String str = (String) (ctTtKey instanceof Failure ? null : ctTtKey);
        String str2 = (String) hashMap.get(str == null ? "" : str);
        if (str2 != null) {
          ikn_title = str2;
          result = ikn_title;
        }
      }
      // Falls back to the generic title key when the keyed title is blank.
      if (StringsKt.isBlank(ikn_title)) {
        // With a null map the result is null. Example: a map holding only ikn_title=Hi gives a
        // null keyed lookup, so ikn_title stays blank and the result becomes Hi.
        if (hashMap != null) {
          result = (String) hashMap.get("ikn_title");
        } else {
          result = null;
        }
      }
    } catch (Throwable th2) {
      result = kotlin.ResultKt.createFailure(th2);
    }
    // Failure results are mapped to null instead of being returned.
    return !(result instanceof Failure) ? result : nullValue;
  }
}
