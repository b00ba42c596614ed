/*
 * Performs one poll of the enhancement task's status. It posts the device id and the activity's
 * taskId to the queue-check endpoint through an authenticated request, runs the request
 * synchronously, and hands a successful JSON reply to handleTaskResponse. A non-2xx reply and any
 * exception, including a malformed body, go to showError. The call is stored on the activity so
 * that other code can cancel it.
 */
package imagine.ai.art.photo.image.generator.Activity;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.RemoteConfig;

public final class TaskStatusRunnable implements Runnable {
    public final SteadyAIPhotoEnhancementActivity activity;

    @Override
    public void run() {
        activity.isPolling = true;
        int retry_count = activity.pollCount;
        OkHttpClient client = (new OkHttpClient.Builder()).connectTimeout(5L, TimeUnit.MINUTES).readTimeout(5L, TimeUnit.MINUTES).writeTimeout(5L, TimeUnit.MINUTES).build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("DeviceId", AppUtils.getDeviceId(activity));
        builder.addFormDataPart("TaskId", activity.taskId);
        MultipartBody body = builder.build();
        Request request = AppUtils.buildAuthenticatedRequest(activity, RemoteConfig.queueCheckApi, body);

        try {
            // The call is stored before execute so that a cancel from other code can stop it; a
            // cancelled call throws, and the catch sends that to showError.
            activity.call = client.newCall(request);
            activity.isPolling = true;
            // execute blocks until the reply arrives, so run must be called off the main thread;
            // the FirebasePerfOkHttpClient wrapper records the request's network timing.
            Response response = FirebasePerfOkHttpClient.execute(activity.call);
            retry_count = activity.pollCount;
            // isSuccessful means a 2xx status; the body is read once as a string and then parsed.
            if (response.isSuccessful()) {
                activity.handleTaskResponse(new JSONObject(response.body().string()));
            } else {
                activity.showError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showError();
        }

    }

    public TaskStatusRunnable(SteadyAIPhotoEnhancementActivity activity) {
        this.activity = activity;
    }
}
