/*
 * Coroutine body that reads a HashMap extra stored under "ikn_mby" in the activity's launching
 * intent and returns it as the coroutine result. It returns null when there is no intent, no such
 * extra, a value of another type, or an exception during the lookup. On API 33 and later it uses
 * the type-checked Serializable lookup, and below that the untyped lookup plus a manual type
 * check. It never suspends.
 */
package com.google.sdk_bmik;

import android.content.Intent;
import android.os.Build;

import com.meltato.android.sdk.activity.IkmASideC;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class IntentMapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IkmASideC activity;


    public IntentMapCoroutine(IkmASideC receiver, Continuation continuation) {
        super(2, continuation);
        this.activity = receiver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IntentMapCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((IntentMapCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Intent intent = this.activity.getIntent();
        // Stays null when the activity has no intent, so the result is null without any lookup.
        HashMap map = null;
        if (intent != null) {
            Object serializable;
            HashMap param;
            // The two-argument getSerializableExtra exists only from API 33, so older devices take
            // the one-argument branch.
            if (Build.VERSION.SDK_INT >= 33) {
                try {
                    serializable = intent.getSerializableExtra("ikn_mby", HashMap.class);


                } catch (Throwable th) {

                    // Any exception becomes a Result failure value, which the check below maps to
                    // null instead of letting it propagate.
                    serializable = kotlin.ResultKt.createFailure(th);
                }
                if (serializable instanceof Failure) {

                    serializable = null;
                }
                param = (HashMap) serializable;
            } else {
                try {
                    Serializable serializableExtra = intent.getSerializableExtra("ikn_mby");
                    // A value of another type under the key is dropped here rather than failing
                    // the cast; for example, a String extra yields null.
                    if (!(serializableExtra instanceof HashMap)) {
                        serializableExtra = null;


                    }
                    serializable = (HashMap) serializableExtra;
                } catch (Throwable th2) {

                    serializable = kotlin.ResultKt.createFailure(th2);
                }
                if (serializable instanceof Failure) {

                    serializable = null;
                }
                param = (HashMap) serializable;
            }
            HashMap hashMap = (HashMap) (param instanceof HashMap ? param : null);


            map = hashMap;
        }
        return map instanceof HashMap ? map : map;
    }
}
