/*
 * Reacts to Firebase Remote Config real-time updates. Errors are only logged. Each update logs its
 * changed keys and launches a ConfigUpdateHandler on the controller's coroutine scope with the
 * context and the update, so onUpdate returns without waiting for the handling.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import core.CoreController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RemoteConfigUpdateListener implements ConfigUpdateListener {
    public final CoreController manager;
    public final Context context;

    public RemoteConfigUpdateListener(CoreController manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onError(FirebaseRemoteConfigException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        DebugLog.log("OnConfigUpdate keys: " + error);
    }

    @Override
    public void onUpdate(ConfigUpdate configUpdate) {
        Intrinsics.checkNotNullParameter(configUpdate, "configUpdate");
        DebugLog.log("OnConfigUpdate keys: " + configUpdate.getUpdatedKeys());
        // An empty context and default start mean the handler inherits the scope's context and is
        // scheduled at once; the trailing null is the handler's continuation.
        BuildersKt.launch(
                manager.scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ConfigUpdateHandler(manager, context, configUpdate, null)
        );
    }
}
