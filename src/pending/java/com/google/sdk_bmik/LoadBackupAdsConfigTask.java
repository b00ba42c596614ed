package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Reads the "backup_full_ads_config" remote value. When it parses into a usable DTO, it is stored
 * on the controller and in preferences.
 */
public final class LoadBackupAdsConfigTask extends pi.h_2 implements vi.d_2 {

    public final CoreController holder;

    public LoadBackupAdsConfigTask(CoreController coreController, ni.d_2 continuation) {
        super(2, continuation);
        this.holder = coreController;
    }

    @Override
    public final ni.d_2 create(Object obj, ni.d_2 continuation) {
        return new LoadBackupAdsConfigTask(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBackupAdsConfigTask) create((gj.y_2) obj, (ni.d_2) obj2)).invokeSuspend(ji.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        oi.a_2 coroutineSingletons = oi.a_2.COROUTINE_SUSPENDED;
        jh.j_2.y0(obj);
        try {
            CoreController controller = this.holder;
            BackUpAdsDto object;
            FirebaseRemoteConfig firebaseRemoteConfig = controller.remoteConfig;
            // With no remote config instance, the value is treated as an empty string.
            String string = firebaseRemoteConfig != null ? firebaseRemoteConfig.getString("backup_full_ads_config") : null;
            if (string == null) {
                string = "";
            }
            try {
                object = SDKDataHolder.Companion.getObject(string, BackUpAdsDto.class);
            } catch (Exception e) {
                object = null;
            }
            // Saved only when R1 is false for both adUnitId("") and the ad network.
            if (object != null && !ej.o_2.R1(object.adUnitId("")) && !ej.o_2.R1(object.getAdsNetwork())) {
                controller.backupAdsDto = object;
                // The raw string is persisted rather than the parsed object.
                AdsPrefs.setBackupFullAdsDto(string);
            }
            result = ji.w_2.a;
        } catch (Throwable th) {
            result = jh.j_2.u(th);
        }
        return new ji.k_2(result);
    }
}
