/*
 * Sends one status request on a background thread for the generation job named by the activity's
 * taskId. The device id and task id go as a multipart form in an authenticated request built by
 * AppUtils. The request is executed synchronously under Firebase performance tracing. A successful
 * JSON body goes to handleTaskResponse, while a failing HTTP status or any exception goes to
 * onGenerateFailed. isProcessing is raised first, because the countdown timers start a new poll
 * only while it is false.
 */
package imagine.ai.art.photo.image.generator.Activity;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.concurrent.TimeUnit;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.RemoteConfig;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class ImageUploadTask implements Runnable {

    public final SteadyAIPhotoEditActivity activity;

    public ImageUploadTask(SteadyAIPhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isProcessing = true;
        int progress = activity.progress;
        // Each run builds its own client. The blocking execute call below can hold this worker
        // thread for up to these five-minute limits.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();

        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        requestBodyBuilder.setType(MultipartBody.FORM);
        requestBodyBuilder.addFormDataPart("DeviceId", AppUtils.getDeviceId(activity));
        requestBodyBuilder.addFormDataPart("TaskId", activity.taskId);

        MultipartBody requestBody = requestBodyBuilder.build();

        Request request = AppUtils.buildAuthenticatedRequest(activity, RemoteConfig.queueCheckApi, requestBody);
        try {
            // The call is stored in the activity's shared call field before it runs, so the
            // activity holds the in-flight request.
            activity.call = client.newCall(request);
            activity.isProcessing = true;
            Response response = FirebasePerfOkHttpClient.execute(activity.call);
            int progress1 = activity.progress;
            if (response.isSuccessful()) {
                // string() reads the whole body. A body that is not valid JSON throws, lands in
                // the catch and is reported as a failure.
                activity.handleTaskResponse(new JSONObject(response.body().string()));
            } else {
                activity.onGenerateFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.onGenerateFailed();
        }
    }
}
