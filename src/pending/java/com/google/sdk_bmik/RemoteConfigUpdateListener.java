package com.google.sdk_bmik;

import core.CoreController;
import android.content.Context;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;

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
        BuildersKt.launch(
                manager.getScope(),
                null,
                0,
                new ConfigUpdateHandler(manager, context, configUpdate, null),
                3
        );
    }
}
