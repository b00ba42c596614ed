/*
 * A coroutine body that returns Boolean.TRUE only when an update config's minimum version code
 * exceeds the value IkmSdkUtils.g gives for the application. The config JSON is the controller's
 * updateAppConfig string, or the "update_app_config" remote config entry when that string is
 * blank. Gson parses it into UpdateAppDto. Every other outcome, including a blank config or a
 * caught exception, returns Boolean.FALSE.
 */
package com.google.sdk_bmik;

import android.content.pm.PackageManager;

import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto;
import com.meltato.android.sdk.model.dto.UpdateAppDto;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.gson.Gson;
import app.ads.core.SdkApplication;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import core.CoreController;

public final class CheckNewVersionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CoreController controller;

    public CheckNewVersionCoroutine(CoreController coreController, Continuation continuation) {
        super(2, continuation);
        this.controller = coreController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckNewVersionCoroutine(controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckNewVersionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // string starts as the stored config and is replaced only when that value is blank, so
            // a non-blank stored value always wins over the remote entry.
            String string = controller.updateAppConfig;
            CoreController coreController = controller;
            try {
                // Fall back to the remote config when no update config is stored
                if (StringsKt.isBlank(coreController.updateAppConfig)) {
                    SdkRemoteConfigDto a2 = (SdkRemoteConfigDto) coreController.remoteConfigData.get("update_app_config");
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
                // The failure result created here is discarded. An error while reading the remote
                // entry therefore leaves string at its stored value, and execution continues.
                ResultKt.createFailure(th);
            }
            if (!StringsKt.isBlank(string)) {
                UpdateAppDto updateAppDto = (UpdateAppDto) new Gson().fromJson(string, UpdateAppDto.class);
                try {
                    long versionCode = IkmSdkUtils.g(SdkApplication.instance);
                    // The comparison is strictly greater. A minimum of 121 against 120 from
                    // IkmSdkUtils.g returns TRUE, while 120 against 120 falls through to FALSE.
                    if (updateAppDto.getMinVersionCode() > versionCode) {
                        return Boolean.TRUE;
                    }
                } catch (PackageManager.NameNotFoundException e2) {
                    e2.printStackTrace();
                }
            }
            // Reached whenever TRUE was not returned and no exception escaped, including after a
            // NameNotFoundException has been printed.
            DebugLog.logDebugAlways("CoreController_ RemoteConfig checkNewVersionUpdate");
        } catch (Exception e) {
            DebugLog.logDebugAlways("CoreController_ RemoteConfig checkNewVersionUpdate, error:" + e.getMessage());
        }
        return Boolean.FALSE;
    }
}
