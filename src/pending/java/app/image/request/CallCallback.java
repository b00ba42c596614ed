/*
 * Bridges an OkHttp Call to a suspended task. The HTTP callbacks resume the task with either the
 * response or a wrapped failure, and invoke cancels the call. onFailure skips resuming once the
 * call is canceled, so a cancellation started through invoke does not also deliver an IOException.
 * onResponse resumes unconditionally.
 */
package app.image.request;

import callback.OnLoadResult;

import coroutine.CancellableTask;
import coroutine.CancellableTaskImpl;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import runtime.UnitValue;

import util.CommonUtils;

public final class CallCallback implements Callback, OnLoadResult {
    public final Call call;
    public final CancellableTask continuation;

    public CallCallback(Call call, CancellableTaskImpl task) {
        this.call = call;
        this.continuation = task;
    }

    public final Object invoke(Object obj) {
        // Any throwable from cancel is swallowed, so invoke always returns the unit value.
        try {
            this.call.cancel();
        } catch (Throwable th) {
        }
        return UnitValue.INSTANCE;
    }

    public final void onFailure(Call call, IOException iOException) {
        if (!call.isCanceled()) {
            this.continuation.resumeWith(CommonUtils.createFailure(iOException));
        }
    }

    public final void onResponse(Call call, Response response) {
        this.continuation.resumeWith(response);
    }
}
