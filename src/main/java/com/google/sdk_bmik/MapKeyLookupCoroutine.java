/*
 * Coroutine body that looks up a string in a supplied map, using a key read from
 * SDKDataHolder.FFun. It never suspends. It returns the value found, or null when the map is null,
 * nothing matches, or any step throws.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;

import java.util.HashMap;

public final class MapKeyLookupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final HashMap map;

    public MapKeyLookupCoroutine(HashMap map, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.map = map;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        MapKeyLookupCoroutine coroutine = new MapKeyLookupCoroutine(map, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((MapKeyLookupCoroutine) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        HashMap map = this.map;
        Object nothing = null;
        Object result;
        if (map != null) {
            try {
                SDKDataHolder.FFun holder = SDKDataHolder.FFun.INSTANCE;
                Object cBtTtKey;
                try {
                    cBtTtKey = holder.getCBtTtKey();
                } catch (Throwable e) {
                    // A failure to read the key is wrapped as a Result failure and then treated as
                    // a missing key.
                    cBtTtKey = kotlin.ResultKt.createFailure(e);
                }
                String s = (String) (cBtTtKey instanceof kotlin.Result.Failure ? null : cBtTtKey);
                // A null or failed key is looked up as the empty string, so in that case the map's
                // entry for "" is returned if one exists.
                result = (String) map.get(s == null ? "" : s);
            } catch (Throwable e) {
                // A cast or lookup exception becomes a Result failure, which the final return
                // turns into null.
                result = kotlin.ResultKt.createFailure(e);
            }
        } else {
            result = null;
        }
        return !(result instanceof kotlin.Result.Failure) ? result : nothing;
    }
}
