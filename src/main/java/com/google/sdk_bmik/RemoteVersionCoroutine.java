/*
 * Coroutine body that copies the Remote Config value "remote_version" into AdsPrefs and into a
 * Firebase Analytics user property of the same name. It reads the config from the CoreController
 * it was built with and runs once per invoke without suspending. A null config or an empty or
 * missing value leaves both stores untouched.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;
import core.CoreController;
import android.content.Context;

import kotlin.Unit;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.google.sdk_bmik.DebugLog;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.ads.core.SdkApplication;
import kotlin.text.StringsKt;

public final class RemoteVersionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController manager;

    public RemoteVersionCoroutine(CoreController ikAdsProvider, Continuation continuation) {
        super(2, continuation);
        this.manager = ikAdsProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoteVersionCoroutine(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RemoteVersionCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoreController ikAdsProvider = this.manager;
        Object result;
        try {
            FirebaseRemoteConfig remoteConfig = ikAdsProvider.remoteConfig;
            // A null config gives a null string, which is turned into an empty one below, so the
            // length check covers both cases.
            String string = remoteConfig != null ? remoteConfig.getString("remote_version") : null;
            if (string == null) {
                string = "";
            }
            // Writes happen only for a non-empty value, so an empty value never overwrites a
            // stored version.
            if (string.length() > 0) {
                AdsPrefs.putString("remote_version", string);
                // Analytics needs a context; if SdkApplication.instance is null, the preference is
                // still written but no user property is set.
                Context androidContext = SdkApplication.instance;
                if (androidContext != null) {
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(androidContext);
                    instance.setUserProperty("remote_version", string);
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Failures are logged and wrapped in the result instead of thrown, so callers always
            // get a Result.
            result = ResultKt.createFailure(th);
        }

        return result;
    }
}
