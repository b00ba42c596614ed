/*
 * Copies the current Firebase Remote Config values into the controller's remoteConfigData map,
 * then starts the data-ready notification and saves the map as JSON in the SDK preferences. Keys
 * listed in ConfigKeys.configKeys are skipped. Any other key overwrites an earlier entry of the
 * same name, so keys that disappear from the remote config stay in the map. The body runs straight
 * through without suspending.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.gson.Gson;

import java.util.Map;

import core.CoreController;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FetchRemoteConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController owner;

    public FetchRemoteConfigCoroutine(CoreController coreController, Continuation continuation) {
        super(2, continuation);
        this.owner = coreController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchRemoteConfigCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchRemoteConfigCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoreController coreController = owner;
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = coreController.remoteConfig;
            // With no Remote Config instance the copy is skipped, but the notification and the
            // save below still happen and save whatever the map already holds.
            if (firebaseRemoteConfig != null) {
                Map<String, FirebaseRemoteConfigValue> all = firebaseRemoteConfig.getAll();
                if (all != null) {
                    for (Map.Entry<String, FirebaseRemoteConfigValue> entry : all.entrySet()) {
                        String key = entry.getKey();
                        if (!ConfigKeys.configKeys.contains(key)) {
                            Map<String, SdkRemoteConfigDto> map = coreController.remoteConfigData;
                            String key2 = entry.getKey();
                            map.put(key2, new SdkRemoteConfigDto(entry.getValue()));
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // A failure while copying is swallowed, and entries copied before it stay in the map.
            ResultKt.createFailure(e);
        }
        CoreController coreController2 = owner;
        // This is launched on the main dispatcher before the save, so notified code may run before
        // the JSON has been written.
        BuildersKt.launch(coreController2.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NotifyDataInitCoroutine(coreController2, null));

        Object outcome;
        try {
            Pair pair = AdsPrefs.cachedIapList;
            String json = new Gson().toJson(coreController2.remoteConfigData);
            AdsPrefs.putString("RemoteConfigData", json);
            outcome = Unit.INSTANCE;
        } catch (Throwable e) {
            // A serialisation or storage error is returned as a failure result instead of being
            // thrown.
            outcome = ResultKt.createFailure(e);
        }
        return outcome;
    }
}
