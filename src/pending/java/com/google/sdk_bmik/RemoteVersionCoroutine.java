package com.google.sdk_bmik;

import android.content.Context;

import basetypes.ResultUtils;
import basetypes.UnitValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import continuations.Continuation2;
import coroutineimpl.SuspendLambdaBase;
import functions.SuspendFunction2;
import helpers.AdsLogger;
import intrinsics.CoroutineSingletons;
import scope.CoroutineScope;
import app.ads.core.SdkApplication;
import text.StringUtils;

/**
 * Copies the remote_version remote-config value into AdsPrefs and into a Firebase Analytics user
 * property.
 */
public final class RemoteVersionCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final CoreController manager;

    public RemoteVersionCoroutine(CoreController ikAdsProvider, Continuation2 continuation) {
        super(2, continuation);
        this.manager = ikAdsProvider;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new RemoteVersionCoroutine(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RemoteVersionCoroutine) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsLogger.throwOnFailure(obj);
        CoreController ikAdsProvider = this.manager;
        Object result;
        try {
            FirebaseRemoteConfig remoteConfig = ikAdsProvider.remoteConfig;
            // With no remote config the value is treated as empty, and an empty value changes
            // nothing.
            String string = remoteConfig != null ? remoteConfig.getString("remote_version") : null;
            if (string == null) {
                string = "";
            }
            // Only a non-empty value is stored, so a previously saved version is kept when the
            // config gives nothing.
            if (!StringUtils.isNullOrEmpty(string)) {
                AdsPrefs.putString("remote_version", string);
                Context androidContext = SdkApplication.lock.getContext();
                // Without a context the preference is still written, but the analytics property is
                // skipped.
                if (androidContext != null) {
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(androidContext);
                    instance.setUserProperty("remote_version", string);
                }
            }
            result = UnitValue.INSTANCE;
        } catch (Throwable th) {
            // Failures are logged and wrapped in the result instead of thrown, so callers always
            // get a ResultUtils.
            result = AdsLogger.logFailure(th);
        }

        return new ResultUtils(result);
    }
}
