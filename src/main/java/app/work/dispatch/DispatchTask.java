package app.work.dispatch;

import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.RemoteConfig;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * One Runnable covers many unrelated jobs. kind picks the branch in run(), and what target,
 * payload and extra hold depends entirely on kind. A mismatched type fails with ClassCastException
 * only when the task runs. Kind 17 is the app's; the library kinds are in
 * DispatchTask.library-cases.java.
 */
public final class DispatchTask implements Runnable {
    public final int kind;

    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * Argument order is (target, kind, payload, extra).
     */
    public DispatchTask(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
        this.extra = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 17:
                ((SteadyAIPhotoEditActivity) this.target).postRequest(RemoteConfig.enhanceApi, (OkHttpClient) this.payload, (RequestBody) this.extra);
                return;
        }
    }
}
