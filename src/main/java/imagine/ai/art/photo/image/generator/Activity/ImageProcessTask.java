/*
 * Polls the generation server once for the status of the activity's current task and hands the
 * outcome back to the activity. It rebuilds the auth token from preferences, sends a GET carrying
 * the task id and header values taken from that token, and reads the reply as a list of task
 * states. The activity's isProcessing flag and call field are shared state. isProcessing is set
 * true while the request runs and is cleared here only when the task is still generating or
 * pending, so the activity can tell when to poll again.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.os.Build;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import imagine.ai.art.photo.image.generator.utils.Token;
import imagine.ai.art.photo.image.generator.utils.stateCheck.StateTaskRequest;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ImageProcessTask implements Runnable {

    public final SteadyAIPhotoEditActivity activity;
    public final String url;

    public ImageProcessTask(SteadyAIPhotoEditActivity activity, String str) {
        this.activity = activity;
        this.url = str;
    }

    @Override
    public final void run() {
        this.activity.isProcessing = true;
        final Gson gson = new Gson();
        Type type = new TypeToken<Token>() {
        }.getType();
        // The token is stored as JSON under getToken and parsed again on every run, so a refreshed
        // token is picked up by the next poll.
        final Token token = (Token) gson.fromJson(PrefManager.getString(this.activity, "getToken", ""), type);
        final Gson gson2 = new Gson();

        // All three timeouts are five minutes, so a stalled server can hold this thread that long
        // before the catch reports a failure.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES).writeTimeout(5, TimeUnit.MINUTES).build();
        // The task id goes in the ids query parameter, e.g. a base url plus ?ids=42.
        String str = this.url + "?ids=" + this.activity.taskId;
        Request build = new Request.Builder().url(str).addHeader("X-App-Version", token.getAppVersion())
                .addHeader("X-API-Version", token.getXAPIVersion()).addHeader("service", token.getService())
                .addHeader("X-Service", token.getService()).addHeader("X-OS-Version", String.valueOf(Build.VERSION.SDK_INT))
                .addHeader("Authorization", "Bearer " + token.getIdToken()).build();

        this.activity.call = client.newCall(build);
        try {
            Call call = this.activity.call = client.newCall(build);
            this.activity.isProcessing = true;
            Response execute = FirebasePerfOkHttpClient.execute(call);
            if (execute.isSuccessful()) {
                List<StateTaskRequest> list = (List<StateTaskRequest>) gson2.fromJson(execute.body().string(), new TypeToken<List<StateTaskRequest>>() {
                }.getType());
                ((StateTaskRequest) list.get(0)).getState();
                // Only the first entry is read; a state of completed clears the stored call and
                // delivers its photo URLs to the activity, any other state besides generating or
                // pending counts as a failure.
                if (list.size() > 0 && ((StateTaskRequest) list.get(0)).getState().equals("completed")) {
                    if (this.activity.call != null) {
                        this.activity.call = null;
                    }
                    final SteadyAIPhotoEditActivity steadyAIPhotoEditActivity = this.activity;
                    steadyAIPhotoEditActivity.handleResultUrls(((StateTaskRequest) list.get(0)).getPhotoUrlList());
                    // The first result URL is submitted again as a new task only when the
                    // isThirdServer preference is on, the user is not pro and the orientation is
                    // not Landscape.
                    if (PrefManager.getBoolean(this.activity, "isThirdServer", false) && !IAPHelper.getIsPro(this.activity) && !this.activity.orientation.equals("Landscape")) {
                        this.activity.submitTask(((StateTaskRequest) list.get(0)).getPhotoUrlList().get(0));
                    }
                } else if (((StateTaskRequest) list.get(0)).getState().equals("generating") || ((StateTaskRequest) list.get(0)).getState().equals("pending")) {
                    this.activity.isProcessing = false;
                } else {
                    this.activity.onGenerateFailed();
                }
            } else {
                this.activity.onGenerateFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.onGenerateFailed();
        }
    }
}
