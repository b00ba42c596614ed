/*
 * Updates the controller's first ads type from a JSON object and saves it in the SDK preferences.
 * The value comes from the first_ads_type key, or from the controller's current value when no JSON
 * object was given. A blank value leaves both controller and preferences unchanged. Errors are
 * returned as a failure result rather than thrown.
 */
package com.google.sdk_bmik;

import org.json.JSONObject;

import core.CoreController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SetFirstAdsTypeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JSONObject json;
    public final CoreController host;

    public SetFirstAdsTypeCoroutine(CoreController coreController, Continuation continuation, JSONObject jsonObject) {
        super(2, continuation);
        this.json = jsonObject;
        this.host = coreController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        JSONObject jsonObject = this.json;
        return new SetFirstAdsTypeCoroutine(this.host, continuation, jsonObject);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetFirstAdsTypeCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        JSONObject jsonObject = this.json;
        CoreController coreController = this.host;
        Object outcome;
        try {
            String string;
            if (jsonObject != null) {
                // getString throws when the key is missing, so a JSON object without
                // first_ads_type ends in the catch and never falls back to the controller's value.
                string = jsonObject.getString("first_ads_type");
            } else {
                string = null;
            }
            if (string == null) {
                // With a null JSON object, the controller's own value is written back to it and to
                // the preferences.
                string = coreController.getFirstAdsType();
            }
            // For example, "  " is blank and changes nothing, while "abc" is set on the controller
            // and persisted.
            if (!StringsKt.isBlank(string)) {
                coreController.setFirstAdsType(string);
                AdsPrefs.setFirstAdsType(string);
            }
            outcome = Unit.INSTANCE;
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        return outcome;
    }
}
