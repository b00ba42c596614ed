package com.google.sdk_bmik;

import android.content.pm.PackageManager;

import com.meltato.android.sdk.activity.IkmASideC;

import continuations.Continuation2;
import coroutines.CoroutineScope;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambdaBase;
import lang.UnitValue;
import tracking.AdsTracker;

/**
 * Coroutine body that returns the app's own icon, or null when the activity has no PackageManager.
 */
public final class AppIconLoader extends SuspendLambdaBase implements SuspendFunction2 {
    public final IkmASideC activity;

    public AppIconLoader(IkmASideC ikmASideC, Continuation2 continuation) {
        super(2, continuation);
        this.activity = ikmASideC;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new AppIconLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppIconLoader) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // getApplicationIcon declares the checked NameNotFoundException. The catch rethrows any
        // failure unchanged, so the coroutine completes with the original exception.
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            AdsTracker.checkResult(obj);
            PackageManager packageManager = this.activity.getPackageManager();
            return packageManager != null ? packageManager.getApplicationIcon(this.activity.getPackageName()) : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
