/*
 * Coroutine body that picks an image string from the given map. It first looks for the value
 * stored under the key from SDKDataHolder.FFun.getCImKey(), and otherwise takes the "ikn_image"
 * entry. Any exception during key lookup or map access is caught, and the coroutine then returns
 * null instead of throwing.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ImageKeyLookupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final HashMap map;

    public ImageKeyLookupCoroutine(HashMap map, Continuation continuation) {
        super(2, continuation);
        this.map = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImageKeyLookupCoroutine imageKeyLookupCoroutine = new ImageKeyLookupCoroutine(this.map, continuation);
        imageKeyLookupCoroutine.scope = obj;
        return imageKeyLookupCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ImageKeyLookupCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        HashMap map = this.map;
        String str = "";
        Object result = str;
        try {
            if (map != null) {
                SDKDataHolder.FFun fFun = SDKDataHolder.FFun.INSTANCE;
                Object cImKey;
                try {
                    // If getCImKey throws, the failure is turned into a null key below rather than
                    // aborting the lookup.
                    cImKey = fFun.getCImKey();
                } catch (Throwable th) {
                    cImKey = kotlin.ResultKt.createFailure(th);
                }
                String key = (String) (cImKey instanceof Failure ? null : cImKey);
                // A null key is looked up as "", so the map never receives a null key. For
                // example, key "k" with map {"k":"a.png"} yields "a.png".
                String str2 = (String) map.get(key == null ? "" : key);
                if (str2 != null) {
                    str = str2;
                    result = str;
                }
            }
            // Fall back to the default image entry when no keyed value is present.
            if (StringsKt.isBlank(str)) {
                // A keyed value that is empty or only whitespace also counts as missing. A null
                // map gives null, and a map without "ikn_image" also gives null. For example,
                // {"ikn_image":"d.png"} with no keyed match yields "d.png".
                if (map != null) {
                    result = (String) map.get("ikn_image");
                } else {
                    result = null;
                }
            }
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // A caught failure becomes null, so callers see either a string or null.
        return !(result instanceof Failure) ? result : null;
    }
}
