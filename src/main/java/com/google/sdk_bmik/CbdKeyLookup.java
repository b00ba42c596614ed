/*
 * Picks a string from a map. It first uses the entry under the key returned by
 * SDKDataHolder.FFun.getCBdKey, then falls back to the entry under ikn_des when that first entry
 * is missing or blank. The body runs straight through without suspending, and any error inside it
 * becomes a null result rather than an exception.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;

import java.util.HashMap;

import kotlin.Result.Failure;
import kotlin.text.StringsKt;

public final class CbdKeyLookup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HashMap values;
    /**
     * Holds the first argument given to create, the coroutine scope.
     */
    public Object L$0;

    public CbdKeyLookup(HashMap hashMap, kotlin.coroutines.Continuation continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.values = hashMap;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        CbdKeyLookup sdkDataHolderKt$configXyCbd$5 = new CbdKeyLookup(this.values, continuation2);
        sdkDataHolderKt$configXyCbd$5.L$0 = obj;
        return sdkDataHolderKt$configXyCbd$5;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((CbdKeyLookup) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object desResult) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(desResult);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        HashMap hashMap = this.values;
        String str = "";
        Object result = str;
        Object obj2 = null;
        try {
            // A null map skips the key lookup and, further down, yields null.
            if (hashMap != null) {
                String cur_BD_KEY;
                Object ff_FFT_CUR_BD_KEY;
                try {
                    SDKDataHolder.FFun ff_FFun = SDKDataHolder.FFun.INSTANCE;
                    // A thrown exception or a null key both collapse to the empty string, which is
                    // then used as the map key.
                    ff_FFT_CUR_BD_KEY = ff_FFun.getCBdKey();
                } catch (Throwable th) {
                    ff_FFT_CUR_BD_KEY = kotlin.ResultKt.createFailure(th);
                }
                if (ff_FFT_CUR_BD_KEY instanceof Failure) {
                    ff_FFT_CUR_BD_KEY = null;
                }
                if (((String) ff_FFT_CUR_BD_KEY) == null) {
                    cur_BD_KEY = "";
                } else {
                    cur_BD_KEY = (String) ff_FFT_CUR_BD_KEY;
                }
                String cur_bd_key = (String) hashMap.get(cur_BD_KEY);
                if (cur_bd_key != null) {
                    str = cur_bd_key;
                    result = str;
                }
            }
            // Also taken when the current key maps to a blank string: with key k mapped to spaces
            // and ikn_des mapped to x, the result is x.
            if (StringsKt.isBlank(str)) {
                if (hashMap != null) {
                    result = (String) hashMap.get("ikn_des");
                } else {
                    result = null;
                }
            }
        } catch (Throwable th2) {
            // Covers any error, such as a non-String value failing its cast; the failure is turned
            // into null below.
            result = kotlin.ResultKt.createFailure(th2);
        }
        if (!(result instanceof Failure)) {
            obj2 = result;
        }
        return obj2;
    }
}
