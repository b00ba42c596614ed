/*
 * Coroutine body that reads the "other_config_data" JSON string from the CoreController's Firebase
 * Remote Config. It parses the string with Gson into a HashMap and applies it through
 * applyOtherConfig. It then saves the raw string through AdsPrefs. The result is Unit on success,
 * or a Kotlin failure value instead of a thrown exception.
 */
package com.google.sdk_bmik;

import kotlin.ResultKt;
import core.CoreController;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import com.google.sdk_bmik.TrackingEventLogger;

public final class OtherConfigLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController owner;

    public OtherConfigLoadCoroutine(CoreController sdkController, Continuation continuation) {
        super(2, continuation);
        this.owner = sdkController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OtherConfigLoadCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OtherConfigLoadCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoreController controller = this.owner;
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = controller.remoteConfig;
            // A null remote config or a null value becomes "". Gson parses "" to null, so the
            // not-null check below throws. The failure is returned, and nothing is applied or
            // saved.
            String string = firebaseRemoteConfig != null ? firebaseRemoteConfig.getString("other_config_data") : null;
            if (string == null) {
                string = "";
            }
            try {
                // Parsing into the raw HashMap class leaves nested values in Gson's defaults, such
                // as Double for numbers and LinkedTreeMap for objects.
                Object objFromJson = new Gson().fromJson(string, (Type) HashMap.class);
                Intrinsics.checkNotNullExpressionValue(objFromJson, "Gson().fromJson<HashMap<\u2026                        )");
                controller.applyOtherConfig((HashMap) objFromJson);
                // The string is saved only after applyOtherConfig returns normally. If applying
                // throws, the stored copy stays unchanged.
                AdsPrefs.setOtherConfigData(string);
                obj = Unit.INSTANCE;
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            return obj;
        } catch (Throwable th2) {
            return ResultKt.createFailure(th2);
        }
    }
}
