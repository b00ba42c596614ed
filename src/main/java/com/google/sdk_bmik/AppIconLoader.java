/*
 * Coroutine body that returns the launching activity's own application icon as a Drawable, or null
 * when the activity has no PackageManager. create copies the activity into a fresh instance for
 * each run, invoke starts that instance with Unit, and invokeSuspend does the lookup without
 * suspending.
 */
package com.google.sdk_bmik;

import android.content.pm.PackageManager;

import com.meltato.android.sdk.activity.IkmASideC;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class AppIconLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IkmASideC activity;

    public AppIconLoader(IkmASideC ikmASideC, Continuation continuation) {
        super(2, continuation);
        this.activity = ikmASideC;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppIconLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure passed in as the resume value is rethrown before any lookup happens.
            kotlin.ResultKt.throwOnFailure(obj);
            PackageManager packageManager = this.activity.getPackageManager();
            // Any error from this lookup, such as NameNotFoundException, passes through the catch
            // to the coroutine unchanged.
            return packageManager != null ? packageManager.getApplicationIcon(this.activity.getPackageName()) : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original exception object is thrown, and
        // the declared return value is never produced.
        throw (T) thrown;
    }
}
