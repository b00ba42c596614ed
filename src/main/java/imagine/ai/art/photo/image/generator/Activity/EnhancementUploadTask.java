/*
 * Runnable steps for the enhancement screen, chosen by action. Action 0 builds a multipart upload
 * of the selected image with device and language fields and hands it to the activity's
 * requestTask. Action 1 reports failure, action 2 cancels the in-flight request and the timer
 * before reporting failure, and any other action cancels both and closes the screen. Cancelling
 * goes through the activity's shared call and timer fields, which are set elsewhere.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.os.CountDownTimer;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public final class EnhancementUploadTask implements Runnable {
    public final int action;
    public final SteadyAIPhotoEnhancementActivity activity;

    @Override
    public void run() {
        switch (action) {
            case 0: {
                try {
                    // Five-minute connect, read and write timeouts give a large upload and a slow
                    // server reply time to finish before OkHttp's shorter defaults would end the
                    // call.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.MINUTES;
                    builder.connectTimeout(5L, unit);
                    builder.readTimeout(5L, unit);
                    builder.writeTimeout(5L, unit);
                    OkHttpClient client = builder.build();
                    String deviceName = AppUtils.replaceDotlessI(AppUtils.getDeviceModelName());
                    String imagePath = activity.selectedPath;
                    MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                    bodyBuilder.setType(MultipartBody.FORM);
                    // The file part uses a generic binary media type and a fixed file name; new
                    // File on a null selectedPath throws, and the catch turns that into
                    // showFailure.
                    bodyBuilder.addFormDataPart("ImageName", "ImageName",
                            RequestBody.create(MediaType.parse("application/octet-stream"), new File(imagePath)));
                    bodyBuilder.addFormDataPart("DeviceId", AppUtils.getDeviceId(activity));
                    bodyBuilder.addFormDataPart("device_name", deviceName);
                    // The app language falls back to en when no languages preference is stored.
                    bodyBuilder.addFormDataPart("app_language", PrefManager.getString(activity, "languages", "en"));
                    MultipartBody body = bodyBuilder.build();
                    activity.requestTask(RemoteConfig.enhanceApi, client, body);
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.showFailure();
                }
                return;
            }
            case 1:
                activity.showFailure();
                return;
            case 2: {
                // Both the call and the timer may be null, so each is checked before it is
                // cancelled; isPolling is then set to false before failure is shown.
                Call call = activity.call;
                if (call != null) {
                    call.cancel();
                }
                activity.isPolling = Boolean.FALSE;
                CountDownTimer timer = activity.timer;
                if (timer != null) {
                    timer.cancel();
                }
                activity.showFailure();
                return;
            }
            default: {
                CountDownTimer timer = activity.timer;
                if (timer != null) {
                    timer.cancel();
                }
                Call call = activity.call;
                if (call != null) {
                    call.cancel();
                }
                // Unlike action 2, this branch leaves isPolling unchanged and finishes the
                // activity instead of showing failure.
                activity.finish();
                return;
            }
        }
    }

    public EnhancementUploadTask(SteadyAIPhotoEnhancementActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
