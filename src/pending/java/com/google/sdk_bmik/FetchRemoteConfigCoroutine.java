package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Copies remote config values into the controller, starts the data-init notification, then
 * persists the whole map as JSON.
 */
public final class FetchRemoteConfigCoroutine extends pi.h_2 implements vi.d_2 {
    public final CoreController owner;

    public FetchRemoteConfigCoroutine(CoreController coreController, ni.d_2 continuation) {
        super(2, continuation);
        this.owner = coreController;
    }

    @Override
    public final ni.d_2 create(Object value, ni.d_2 continuation) {
        return new FetchRemoteConfigCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchRemoteConfigCoroutine) create((gj.y_2) scope, (ni.d_2) continuation)).invokeSuspend(ji.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        oi.a_2 coroutineSingletons = oi.a_2.COROUTINE_SUSPENDED;
        jh.j_2.y0(result);
        CoreController coreController = owner;
        // Any failure while reading remote config is caught, so the notification and persistence
        // below still run.
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = coreController.remoteConfig;
            if (firebaseRemoteConfig != null) {
                Map<String, FirebaseRemoteConfigValue> all = firebaseRemoteConfig.getAll();
                if (all != null) {
                    // Keys are only added or overwritten, never removed, so a key from an earlier
                    // fetch stays in the map after it disappears remotely.
                    for (Map.Entry<String, FirebaseRemoteConfigValue> entry : all.entrySet()) {
                        String key = entry.getKey();
                        // Keys listed in ConfigKeys.configKeys are skipped and never copied into
                        // remoteConfigData.
                        if (!ConfigKeys.configKeys.contains(key)) {
                            Map<String, SdkRemoteConfigDto> map = coreController.remoteConfigData;
                            String key2 = entry.getKey();
                            map.put(key2, new SdkRemoteConfigDto(entry.getValue()));
                        }
                    }
                }
            }
        } catch (Throwable e) {
            jh.j_2.u(e);
        }
        CoreController coreController2 = owner;
        // Launched before the map is saved, so the notified code may run before "RemoteConfigData"
        // is written.
        ch.k_2.J(coreController2.scope, lj.n_2.a, 0, new NotifyDataInitCoroutine(coreController2, null), 2);

        Object outcome;
        try {
            ji.i_2 pair = RemoteConfig.cachedIapList;
            // Serializes the full accumulated map, not just the entries copied by this run.
            String json = new Gson().toJson(coreController2.remoteConfigData);
            RemoteConfig.putString("RemoteConfigData", json);
            outcome = ji.w_2.a;
        } catch (Throwable e) {
            outcome = jh.j_2.u(e);
        }
        return new ji.k_2(outcome);
    }
}
