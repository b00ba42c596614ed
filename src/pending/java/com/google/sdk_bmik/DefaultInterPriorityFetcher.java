package com.google.sdk_bmik;

import continuations.ContinuationRef;
import functions.BinaryFunction;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendBlock;
import lang.ResultUtils;
import lang.UnitValue;
import scopes.CoroutineScope;
import text.StringUtils;
import tracking.AdsTracker;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Copies remote config default_inter_priority into AdPrefs, falling back to "inter_mediation" when
 * the config is absent or the value is null or blank.
 */
public final class DefaultInterPriorityFetcher extends SuspendBlock implements BinaryFunction {
  public final CoreController controller;

  public DefaultInterPriorityFetcher(CoreController coreController, ContinuationRef continuation) {
    super(2, continuation);
    this.controller = coreController;
  }

  @Override
  public final ContinuationRef create(Object obj, ContinuationRef completion) {
    return new DefaultInterPriorityFetcher(this.controller, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((DefaultInterPriorityFetcher) create((CoroutineScope) obj, (ContinuationRef) obj2)).invokeSuspend(UnitValue.VALUE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    AdsTracker.throwOnFailure(obj);
    CoreController coreController = this.controller;
    Object result;
    try {
            FirebaseRemoteConfig firebaseRemoteConfig = coreController.remoteConfig;
            String str = "inter_mediation";
            if (firebaseRemoteConfig != null) {
                String string = firebaseRemoteConfig.getString("default_inter_priority");
                if (string != null) {
                    str = string;
                }
            }
            if (StringUtils.isBlank(str)) {
                str = "inter_mediation";
            }
            // The instance is created before setString so the write has a target.
            if (AdPrefs.instance == null) {
                AdPrefs.instance = new AdPrefs();
            }
            AdPrefs.setString("default_inter_priority", str);
            result = UnitValue.VALUE;
        } catch (Throwable th) {
            // Failures are returned wrapped in the result rather than thrown.
            result = AdsTracker.logFailure(th);
        }
    return new ResultUtils(result);
  }
}
