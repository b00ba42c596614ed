/*
 * Background job that asks the queue-check API for the status of one task and passes the parsed
 * JSON reply to the activity. It blocks while the call runs, so it must run off the main thread.
 * The call is stored on the activity, where ErrorRunnable can cancel it. Any non-success response
 * or failure goes to showError.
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

public final class TaskRunnable implements Runnable {
    public final SteadyAIFirebaseActivity activity;

    public TaskRunnable(SteadyAIFirebaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Connect, read and write timeouts are all five minutes, so a slow queue check can hold
        // this thread that long.
        OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(5L, TimeUnit.MINUTES).readTimeout(5L, TimeUnit.MINUTES).writeTimeout(5L, TimeUnit.MINUTES).build();
        MultipartBody.Builder reqBody = new MultipartBody.Builder();
        reqBody.setType(MultipartBody.FORM);
        // Sends the device id, a fixed isFromFCM flag of "1" and the activity's taskId as
        // multipart form fields.
        reqBody.addFormDataPart("DeviceId", AppUtils.getDeviceId(this.activity));
        reqBody.addFormDataPart("isFromFCM", "1");
        reqBody.addFormDataPart("TaskId", this.activity.taskId);
        Request request = AppUtils.buildAuthenticatedRequest(this.activity, RemoteConfig.queueCheckApi, reqBody.build());
        try {
            // requestCall is stored before execute so another thread can cancel it mid-flight; a
            // cancelled call throws and lands in the catch block.
            this.activity.requestCall = httpClient.newCall(request);
            Response resp = FirebasePerfOkHttpClient.execute(this.activity.requestCall);
            if (resp.isSuccessful()) {
                // The body is read as one string and parsed whole; invalid JSON throws into the
                // catch block and shows the error.
                JSONObject jsonObject = new JSONObject(resp.body().string());
                this.activity.handleTaskResponse(jsonObject);
            } else {
                this.activity.showError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.showError();
        }
    }
}
