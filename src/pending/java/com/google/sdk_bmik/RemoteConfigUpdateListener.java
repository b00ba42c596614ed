package com.google.sdk_bmik;

import android.content.Context;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import builders.CoroutineHelper;
import checks.ParamChecks;

public final class RemoteConfigUpdateListener implements ConfigUpdateListener {
    public final CoreController manager;
    public final Context context;

    public RemoteConfigUpdateListener(CoreController manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onError(FirebaseRemoteConfigException error) {
        ParamChecks.checkNotNullParameter(error, "error");
        DebugLog.log("OnConfigUpdate keys: " + error);
    }

    @Override
    public void onUpdate(ConfigUpdate configUpdate) {
        ParamChecks.checkNotNullParameter(configUpdate, "configUpdate");
        DebugLog.log("OnConfigUpdate keys: " + configUpdate.getUpdatedKeys());
        CoroutineHelper.launch(
                manager.getScope(),
                null,
                0,
                new ConfigUpdateHandler(manager, context, configUpdate, null),
                3
        );
    }
}
