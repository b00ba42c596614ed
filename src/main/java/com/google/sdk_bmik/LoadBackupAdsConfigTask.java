/*
 * A coroutine body that reads the backup_full_ads_config string from Firebase Remote Config on the
 * CoreController and parses it into a BackUpAdsDto. When the result is valid, it installs the DTO
 * on the controller and saves the raw JSON through AdsPrefs. It returns Unit on success, and if
 * anything on that path throws, it returns a Kotlin failure result instead of throwing.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import core.CoreController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class LoadBackupAdsConfigTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CoreController holder;

    public LoadBackupAdsConfigTask(CoreController coreController, Continuation continuation) {
        super(2, continuation);
        this.holder = coreController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadBackupAdsConfigTask(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBackupAdsConfigTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            CoreController controller = this.holder;
            BackUpAdsDto object;
            FirebaseRemoteConfig firebaseRemoteConfig = controller.remoteConfig;
            // A missing remote config instance turns into an empty string before parsing.
            String string = firebaseRemoteConfig != null ? firebaseRemoteConfig.getString("backup_full_ads_config") : null;
            if (string == null) {
                string = "";
            }
            try {
                object = SDKDataHolder.getObject(string, BackUpAdsDto.class);
            } catch (Exception e) {
                object = null;
            }
            // Only a DTO with a non-blank ad unit id and a non-blank network name replaces
            // controller.backUpAdsDto, and only then is the same string persisted. For example, a
            // parsed config with an empty network keeps the previous backup.
            if (object != null && !StringsKt.isBlank(object.adUnitId("")) && !StringsKt.isBlank(object.getAdsNetwork())) {
                controller.backUpAdsDto = object;
                AdsPrefs.setBackupFullAdsDto(string);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return result;
    }
}
