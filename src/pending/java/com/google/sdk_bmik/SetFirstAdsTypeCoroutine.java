package com.google.sdk_bmik;

import org.json.JSONObject;

/**
 * Picks the first-ads type from JSON, or keeps the controller's current value, and writes it to
 * both the controller and RemoteConfig.
 */
public final class SetFirstAdsTypeCoroutine extends pi.h_2 implements vi.d_2 {
    public final JSONObject json;
    public final CoreController host;

    public SetFirstAdsTypeCoroutine(CoreController coreController, ni.d_2 continuation, JSONObject jsonObject) {
        super(2, continuation);
        this.json = jsonObject;
        this.host = coreController;
    }

    @Override
    public final ni.d_2 create(Object value, ni.d_2 continuation) {
        JSONObject jsonObject = this.json;
        return new SetFirstAdsTypeCoroutine(this.host, continuation, jsonObject);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetFirstAdsTypeCoroutine) create((gj.y_2) scope, (ni.d_2) continuation)).invokeSuspend(ji.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        oi.a_2 coroutineSingletons = oi.a_2.COROUTINE_SUSPENDED;
        jh.j_2.y0(result);
        JSONObject jsonObject = this.json;
        CoreController coreController = this.host;
        Object outcome;
        try {
            String string;
            if (jsonObject != null) {
                // org.json throws when the key is missing. The catch below then ends the run, so
                // the fallback only applies when json is null.
                string = jsonObject.getString("first_ads_type");
            } else {
                string = null;
            }
            if (string == null) {
                string = coreController.getFirstAdsType();
            }
            // Both stores are updated together or not at all.
            if (!ej.o_2.R1(string)) {
                coreController.setFirstAdsType(string);
                RemoteConfig.setFirstAdsType(string);
            }
            outcome = ji.w_2.a;
        } catch (Throwable e) {
            outcome = jh.j_2.u(e);
        }
        return new ji.k_2(outcome);
    }
}
