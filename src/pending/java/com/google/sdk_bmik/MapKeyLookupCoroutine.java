package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;

import java.util.HashMap;

/**
 * Coroutine body that looks up the string from SDKDataHolder.FFun.getCBtTtKey() in the given map
 * and returns its value, or null.
 */
public final class MapKeyLookupCoroutine extends lambdas.SuspendLambdaBase implements functions.SuspendFunction2 {
    public Object scope;
    public final HashMap map;

    public MapKeyLookupCoroutine(HashMap map, continuations.Continuation2 completion) {
        super(2, completion);
        this.map = map;
    }

    @Override
    public final continuations.Continuation2 create(Object value, continuations.Continuation2 completion) {
        MapKeyLookupCoroutine coroutine = new MapKeyLookupCoroutine(map, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((MapKeyLookupCoroutine) create((scopes.CoroutineScope) o, (continuations.Continuation2) o1)).invokeSuspend(kotlinbase.UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        tracking.AdsTracker.throwOnFailure(o);
        scopes.CoroutineScope scope = (scopes.CoroutineScope) this.scope;
        HashMap map = this.map;
        Object nothing = null;
        Object result;
        // A null map gives null without touching the holder.
        if (map != null) {
            try {
                SDKDataHolder.FFun holder = SDKDataHolder.FFun.INSTANCE;
                Object cBtTtKey;
                try {
                    cBtTtKey = holder.getCBtTtKey();
                } catch (Throwable e) {
                    cBtTtKey = tracking.AdsTracker.logError(e);
                }
                // A failed key read counts as no key; the empty string is then used as the lookup
                // key, so an entry stored under "" is what comes back.
                String s = (String) (cBtTtKey instanceof kotlinbase.Failure ? null : cBtTtKey);
                result = (String) map.get(s == null ? "" : s);
            } catch (Throwable e) {
                result = tracking.AdsTracker.logError(e);
            }
        } else {
            result = null;
        }
        // Any failure, including a value that is not a String, is turned into null instead of
        // being returned.
        return !(result instanceof kotlinbase.Failure) ? result : nothing;
    }
}
