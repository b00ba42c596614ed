/*
 * Runnable with two background actions picked by an integer code. Code 0 gathers device, app
 * version, language, referral, FCM token and purchase details from preferences and in-app purchase
 * state. It posts them as a multipart form in an authenticated request to RemoteConfig.user_info
 * and reads the response body without using it. Code 1 sets clickEnabled on a PendingFragment back
 * to true. Code 0 makes a blocking network call, which Android forbids on the main thread, so it
 * needs a worker thread.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.os.Build;

import network.ConnectionUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.PreferenceHelper;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.Fragment.PendingFragment;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class BackgroundTask implements Runnable {
    public final int task;
    public final Object target;

    public BackgroundTask(Object obj, int i) {
        this.task = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.task;
        Object obj = this.target;
        // Codes other than 0 and 1 do nothing.
        switch (i) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) obj;
                try {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit timeUnit = TimeUnit.MINUTES;
                    // Five-minute connect and read timeouts; the write timeout keeps the OkHttp
                    // default.
                    OkHttpClient client = builder.connectTimeout(5L, timeUnit).readTimeout(5L, timeUnit).build();
                    String replaceDotlessI = AppUtils.replaceDotlessI(AppUtils.getDeviceModelName());
                    MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                    formBuilder.setType(MultipartBody.FORM);
                    formBuilder.addFormDataPart("AppVersion", AppUtils.getAppVersionCode(splashActivity));
                    formBuilder.addFormDataPart("DeviceId", AppUtils.getDeviceId(splashActivity));
                    formBuilder.addFormDataPart("DeviceName", replaceDotlessI);
                    formBuilder.addFormDataPart("AndroidOS", Build.VERSION.RELEASE);
                    // A missing or empty stored referral is sent as an empty value, so the
                    // Referral part is always present in the form.
                    if (PreferenceHelper.getInstance(splashActivity).getString("referral") == null || PreferenceHelper.getInstance(splashActivity).getString("referral").equals("")) {
                        formBuilder.addFormDataPart("Referral", "");
                    } else {
                        formBuilder.addFormDataPart("Referral", PreferenceHelper.getInstance(splashActivity).getString("referral"));
                    }
                    formBuilder.addFormDataPart("app_language", PrefManager.getString(splashActivity, "languages", "en"));
                    formBuilder.addFormDataPart("FCMToken", PrefManager.getString(splashActivity, "FCMToken", ""));
                    formBuilder.addFormDataPart("purchase_type", IAPHelper.getIsLyProType(splashActivity));
                    formBuilder.addFormDataPart("InappToken", PrefManager.getString(splashActivity, "InappToken", ""));
                    // purchase_status is the text 1 for pro users and 0 for everyone else.
                    if (IAPHelper.getIsPro(splashActivity)) {
                        formBuilder.addFormDataPart("purchase_status", "1");
                    } else {
                        formBuilder.addFormDataPart("purchase_status", "0");
                    }
                    formBuilder.addFormDataPart("PurchaseDate", PrefManager.getString(splashActivity, "PurchaseDate", ""));
                    formBuilder.addFormDataPart("Date", String.valueOf(System.currentTimeMillis()));
                    formBuilder.addFormDataPart("purchase_orderId", PrefManager.getString(splashActivity, "purchase_orderId", ""));
                    Request buildAuthenticatedRequest = AppUtils.buildAuthenticatedRequest(splashActivity, RemoteConfig.user_info, formBuilder.build());
                    // The request is built before the connectivity check; when offline nothing is
                    // sent and the task simply ends.
                    if (ConnectionUtils.isNetworkAvailable(splashActivity)) {
                        // Reading the body as a string consumes the response; the returned text is
                        // discarded.
                        FirebasePerfOkHttpClient.execute(client.newCall(buildAuthenticatedRequest)).body().string();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Re-enables clicks on the fragment; this branch needs no thread other than the one
            // that owns the fragment.
            case 1:
                ((PendingFragment) obj).clickEnabled = true;
                return;
        }
    }
}
