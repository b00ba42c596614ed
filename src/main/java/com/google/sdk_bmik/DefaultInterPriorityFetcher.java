/*
 * Coroutine body that reads the default_inter_priority string from the controller's Firebase
 * Remote Config and saves it into AdsPreferences under the same key. If the remote config is
 * missing, returns null or gives a blank string, the value inter_mediation is stored instead. Any
 * throwable is captured as a Result failure and returned rather than thrown.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;
import core.CoreController;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import com.google.sdk_bmik.TrackingEventLogger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class DefaultInterPriorityFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CoreController controller;

  public DefaultInterPriorityFetcher(CoreController coreController, Continuation continuation) {
    super(2, continuation);
    this.controller = coreController;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new DefaultInterPriorityFetcher(this.controller, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((DefaultInterPriorityFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    CoreController coreController = this.controller;
    Object result;
    try {
            FirebaseRemoteConfig firebaseRemoteConfig = coreController.remoteConfig;
            String str = "inter_mediation";
            // A null remoteConfig on the controller leaves the inter_mediation default in place.
            if (firebaseRemoteConfig != null) {
                String string = firebaseRemoteConfig.getString("default_inter_priority");
                if (string != null) {
                    str = string;
                }
            }
            // Firebase returns an empty string for keys that have no value, so a blank value is
            // treated as missing; for example, "  " becomes inter_mediation.
            if (StringsKt.isBlank(str)) {
                str = "inter_mediation";
            }
            // The shared AdsPreferences instance is created on first use, before the static
            // setString call relies on it.
            if (AdsPreferences.INSTANCE == null) {
                AdsPreferences.INSTANCE = new AdsPreferences();
            }
            AdsPreferences.setString("default_inter_priority", str);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // The failure object becomes the coroutine's result instead of the exception
            // propagating.
            result = ResultKt.createFailure(th);
        }
    return result;
  }
}
