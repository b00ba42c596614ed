package com.google.sdk_bmik;

import android.content.pm.PackageManager;

import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto;
import com.meltato.android.sdk.model.dto.UpdateAppDto;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.gson.Gson;
import app.ads.core.SdkApplication;
import text.StringUtils;
import scope.CoroutineScope;
import helpers.AdsLogger;
import continuation.Continuation2;
import intrinsics.CoroutineSingletons;
import suspension.SuspendLambdaBase;
import basic.UnitValue;
import functions.SuspendFunction2;

/**
 * Returns TRUE only when the update config's minVersionCode is above the installed version code.
 * Every other path, including errors, returns FALSE.
 */
public final class CheckNewVersionCoroutine extends SuspendLambdaBase implements SuspendFunction2 {

    public final CoreController controller;

    public CheckNewVersionCoroutine(CoreController coreController, Continuation2 continuation) {
        this.controller = coreController;

        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new CheckNewVersionCoroutine(controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckNewVersionCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsLogger.throwOnFailure(obj);
        try {
            // The stored updateAppJson comes first. The "update_app_config" remote entry is used
            // only when it is blank.
            String string = controller.updateAppJson;
            CoreController coreController = controller;
            try {
                // Fall back to the remote config when no update config is stored
                if (StringUtils.isBlank(coreController.updateAppJson)) {
                    SdkRemoteConfigDto a2 = (SdkRemoteConfigDto) coreController.remoteConfigs.get("update_app_config");
                    if (a2 != null) {
                        string = a2.getString();
                        if (string == null) {
                            string = "";
                        }
                    } else {
                        string = "";
                    }
                }
            } catch (Throwable th) {
                // If reading the remote config fails, string keeps the stored value.
                AdsLogger.logException(th);
            }
            if (!StringUtils.isBlank(string)) {
                // Malformed JSON throws and is caught by the outer handler, which yields FALSE.
                UpdateAppDto updateAppDto = (UpdateAppDto) new Gson().fromJson(string, UpdateAppDto.class);
                try {
                    long versionCode = IkmSdkUtils.getVersionCode(SdkApplication.lock.getApplicationContext());
                    // For example, minVersionCode 120 against installed 118 gives TRUE. Equal
                    // values give FALSE.
                    if (updateAppDto.getMinVersionCode() > versionCode) {
                        return Boolean.TRUE;
                    }
                } catch (PackageManager.NameNotFoundException e2) {
                    // If the package lookup fails, execution falls through to FALSE.
                    e2.printStackTrace();
                }
            }
            DebugLog.logDebugAlways("CoreController_ RemoteConfig checkNewVersionUpdate");
        } catch (Exception e) {
            DebugLog.logDebugAlways("CoreController_ RemoteConfig checkNewVersionUpdate, error:" + e.getMessage());
        }
        return Boolean.FALSE;
    }
}
