/*
 * Static helpers used across screens. They build storage paths in public DCIM and in app-private
 * files. They sign backend requests with a token made from a timestamp, the app
 * signing-certificate digest and the package name, and fetch text with that request through
 * OkHttp. They also track the rewarded-session count held on MyApp.instance together with the
 * lastSavedTime preference: consumeRewardSession restarts that clock and getRewardCountText
 * refills from it. The remaining helpers copy assets, log analytics events, resolve content URIs
 * and launch share, view and promo-dialog intents.
 */
package imagine.ai.art.photo.image.generator;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import imagine.ai.art.photo.image.generator.Activity.PurchaseActivity;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import app.image.request.AdsLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Abstract so it cannot be instantiated; everything is static, and its only mutable state is the
 * shared promo dialog.
 */
public abstract class AppUtils {

    /**
     * Dialog last built by showPromoDialog, which checks it so that a second promo is not stacked
     * over a visible one. Because it is static, it keeps a reference to the Context the dialog was
     * built with.
     */
    public static Dialog dialog;

    /**
     * Lets the window draw edge to edge under a translucent status bar, and hides the navigation
     * bar in sticky immersive mode, so a swipe shows the bars only briefly. showPromoDialog
     * applies this before setting the content view.
     */
    public static void setFullScreen(Window window) {
        View decorView = window.getDecorView();
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Returns DCIM/<app name> on public external storage and creates it on first use. The mkdirs
     * result is ignored, so if creation fails the returned File points at a folder that does not
     * exist.
     */
    public static File getDcimDirectory(Context context) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + context.getResources().getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }


    /**
     * Only the folder is created, not the file. The name is AI_<current millis>.jpg, so two calls
     * in the same millisecond return the same path.
     */
    public static String newImageFilePath(Context context) {
        return getDcimDirectory(context).getAbsolutePath() + File.separator + "AI_" + System.currentTimeMillis() + ".jpg";
    }


    /**
     * Spends one rewarded session by decrementing the count on MyApp.instance and saving it as
     * lastRewardedSession. If the count was already 0 it is clamped back to 0 and the saved value
     * is left as it was. lastSavedTime is reset to now on every call, which restarts the 30-minute
     * refill clock that getRewardCountText reads.
     */
    public static void consumeRewardSession(Context context) {
        MyApp.instance.rewardSession--;
        if (MyApp.instance.rewardSession < 0) {
            MyApp.instance.rewardSession = 0;
        } else {
            PrefManager.SaveInt(context, "lastRewardedSession", MyApp.instance.rewardSession);
        }
        PrefManager.SaveString(context, "lastSavedTime", "" + System.currentTimeMillis());
    }

    /**
     * Returns the package versionCode as text, or an empty string if the package lookup throws.
     */
    public static String getAppVersionCode(Context context) {
        String value = "";
        try {
            value = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Builds a request with three headers: Token, the MD5 hex of timestamp + signing digest +
     * package name; datacode, taken from PreferenceHelper; and data, the same timestamp that went
     * into the token. With a non-null body the method becomes RemoteConfig.postMethod; without one
     * the builder keeps its default GET.
     */
    public static Request buildAuthenticatedRequest(Context context, String url, RequestBody postBody) {
        // A timestamp already set on MyApp.requestTimestamp is used as it stands; only an empty
        // one is replaced with the current time.
        if (MyApp.requestTimestamp.equals("")) {
            MyApp.requestTimestamp = String.valueOf(System.currentTimeMillis());
        }
        String freeRequest = "";
        Context applicationContext = MyApp.instance.getApplicationContext();
        try {
            // Each signing certificate is hashed, and with several certificates only the last
            // digest is kept. If the lookup or hashing throws, freeRequest stays empty and the
            // token covers only the timestamp and the package name.
            for (Signature signature : applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
                MessageDigest instance = MessageDigest.getInstance("SHA");
                instance.update(signature.toByteArray());
                // Base64.DEFAULT ends the output with a line break, which is removed before
                // concatenation below.
                freeRequest = new String(Base64.encode(instance.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder append = new StringBuilder().append(MyApp.requestTimestamp).append(freeRequest.replace("\n", "")).append("imagine.ai.art.photo.image.generator");

        String str = "";
        try {
            MessageDigest instance2 = MessageDigest.getInstance("MD5");
            instance2.update(append.toString().getBytes());
            byte[] digest = instance2.digest();
            StringBuilder sb = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits. b & 255 maps -1 to 255, giving
            // "ff", and 10 gives "a", which is padded to "0a". The 16 MD5 bytes therefore yield 32
            // characters.
            for (byte b : digest) {
                StringBuilder sb2 = new StringBuilder(Integer.toHexString(b & 255));
                while (sb2.length() < 2) {
                    sb2.insert(0, "0");
                }
                sb.append(sb2);
            }
            str = sb.toString();
        } catch (NoSuchAlgorithmException e2) {
            e2.printStackTrace();
        }
        if (MyApp.requestTimestamp.equals("")) {
            MyApp.requestTimestamp = String.valueOf(System.currentTimeMillis());
        }
        String str3 = MyApp.requestTimestamp;
        // The timestamp is cleared after being read, so the next request starts with a fresh one
        // unless a caller presets it.
        MyApp.requestTimestamp = "";
        // An empty or unset datacode is sent as the literal N/A, so the header is always present.
        String string = !PreferenceHelper.getInstance(context).getString("datacode").equals("") ? PreferenceHelper.getInstance(context).getString("datacode") : "N/A";
        Request.Builder header = new Request.Builder().url(url).addHeader("Token", str).addHeader("datacode", string).addHeader("data", str3);
        if (postBody != null) {
            header.method(RemoteConfig.postMethod, postBody);
        }
        return header.build();
    }

    /**
     * Performs a signed GET through the performance-instrumented OkHttp call with a 60-second
     * connect timeout, blocking the calling thread. A new client is built on every call. The
     * method returns the body text, or an empty string on any failure, including a null body.
     */
    public static String downloadText(AppCompatActivity activity, String url) {
        String result = "";
        try {
            Response execute = FirebasePerfOkHttpClient.execute(new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).build().newCall(buildAuthenticatedRequest(activity, url, null)));
            result = execute.body().string();
            execute.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so "sAMSUNG" becomes "Samsung" and
     * "x" becomes "X". null returns null, and an empty string is returned unchanged.
     */
    public static String capitalize(String data) {
        if (data == null) {
            return null;
        }
        if (data.length() == 1) {
            return data.toUpperCase();
        }
        if (data.length() > 1) {
            return data.substring(0, 1).toUpperCase() + data.substring(1).toLowerCase();
        }
        return data;
    }

    /**
     * Copies an asset path to the filesystem recursively. A non-empty list from AssetManager.list
     * marks a folder: the target folder is created and each child is copied. An empty list is
     * treated as a file and streamed across in 1 KB chunks. A target that already exists is
     * skipped, so a rerun copies only what is missing. Errors are printed and swallowed; an empty
     * asset folder also lists as empty, so opening it fails the same way.
     */
    public static void copyAssets(Context context, String from, String to) {
        try {
            String[] list = context.getAssets().list(from);
            if (list.length > 0) {
                File file = new File(to);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String str2 : list) {
                    String str3 = from + "/" + str2;
                    String str4 = to + "/" + str2;
                    // A subfolder that already exists is skipped as a whole, so files missing
                    // inside it are not filled in.
                    if (!new File(str4).exists()) {
                        copyAssets(context, str3, str4);
                    }
                }
                return;
            }
            File file2 = new File(to);
            if (file2.exists()) {
                return;
            }
            InputStream open = context.getAssets().open(from);
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = open.read(buffer);
                if (read == -1) {
                    fileOutputStream.flush();
                    open.close();
                    fileOutputStream.close();
                    return;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns <filesDir>/.model and creates it if needed. It returns null only when the folder is
     * absent and mkdirs fails. It needs MyApp.instance to be set.
     */
    public static File getModelDirectory() {
        File file = new File(MyApp.instance.getFilesDir().getAbsolutePath() + File.separator + ".model" + File.separator);
        if (file.exists() || file.isDirectory() || file.mkdirs()) {
            return file;
        }
        return null;
    }

    /**
     * Same pattern for <filesDir>/.viddata/shareImage; mkdirs also creates the .viddata parent.
     */
    public static File getShareImageDirectory() {
        File file = new File(MyApp.instance.getFilesDir().getAbsolutePath() + File.separator + ".viddata" + File.separator + "shareImage");
        if (file.exists() || file.isDirectory() || file.mkdirs()) {
            return file;
        } else {
            return null;
        }
    }

    /**
     * Logs the event with an empty parameter bundle.
     */
    public static void logEvent(Context context, String str) {
        logEventWithParams(context, str, new Bundle());
    }

    /** Same event logging as logEvent, under the name several screens use. */
    public static void logEvent2(Context context, String str) {
        logEvent(context, str);
    }

    /**
     * Any exception from Firebase Analytics is printed and swallowed, so logging never stops the
     * caller.
     */
    public static void logEventWithParams(Context context, String str, Bundle bundle) {
        try {
            FirebaseAnalytics.getInstance(context).logEvent(str, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the displayed rewarded-session count, or "0" for pro users. Before reading, it
     * refills: when lastSavedTime is set, one session is added for each whole 30 minutes since
     * then, capped at limit_time_render_by_reward. For example, 95 minutes with a count of 1 and a
     * cap of 3 gives min(1 + 3, 3) = 3. A negative count is shown as 0.
     */
    public static String getRewardCountText(Context context) {
        if (IAPHelper.getIsPro(context)) {
            return "0";
        }
        int i;
        Boolean bool = false;
        // "0" is the default when nothing has been saved yet; that value and an empty value both
        // skip the refill.
        if (!PrefManager.getString(context, "lastSavedTime", "0").equals("0") && !PrefManager.getString(context, "lastSavedTime", "0").isEmpty()) {
            // Whole minutes elapsed, truncated by integer division.
            long currentTimeMillis = (System.currentTimeMillis() - Long.parseLong(PrefManager.getString(context, "lastSavedTime", "0"))) / 60000;
            int i2 = PrefManager.getInt(context, "limit_time_render_by_reward", 0);
            // The test is strictly greater than 30, so exactly 30 minutes adds nothing. min also
            // lowers a count that is above the cap down to the cap. Resetting the clock to now
            // drops the leftover minutes: 59 minutes give one session and the other 29 are lost.
            if (currentTimeMillis > 30) {
                MyApp.instance.rewardSession = (int) Math.min(MyApp.instance.rewardSession + (currentTimeMillis / 30), (long) i2);
                PrefManager.SaveString(context, "lastSavedTime", String.valueOf(System.currentTimeMillis()));
                bool = true;
            }
        }
        if (bool) {
            i = MyApp.instance.rewardSession;
        } else {
            i = MyApp.instance.rewardSession;
        }
        if (i < 0) {
            i = 0;
        }
        return String.valueOf(i);
    }

    /**
     * Joins manufacturer and model, so "acme" with "X1" gives "Acme X1". When the model already
     * starts with the manufacturer, only the capitalized model is returned, which avoids a
     * repeated name. The prefix test is case-sensitive.
     */
    public static String getDeviceModelName() {
        String RS = Build.MANUFACTURER;
        String str2 = Build.MODEL;
        if (str2.startsWith(RS)) {
            return capitalize(str2);
        }
        return capitalize(RS) + " " + str2;
    }


    /**
     * Returns ANDROID_ID and falls back to Build.SERIAL when that is empty. If both are empty,
     * ANDROID_ID is read again and returned as it is, so the result may still be empty or null.
     */
    public static String getDeviceId(Context context) {
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        if (TextUtils.isEmpty(string)) {
            string = Build.SERIAL;
        }
        if (TextUtils.isEmpty(string)) {
            return Settings.Secure.getString(context.getContentResolver(), "android_id");
        }
        return string;
    }

    /**
     * Resolves a content URI for the file in three steps. First it looks up the file's _ID in the
     * media store by matching the absolute path against the DATA column, and appends that id to
     * the images URI. Failing that, an existing file is shared through the app FileProvider.
     * Otherwise the result is null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else if (imageFile.exists()) {
            // A file the media store does not list yet is shared through the app's FileProvider.
            return FileProvider.getUriForFile(context, "imagine.ai.art.photo.image.generator.provider", imageFile);
        } else {
            return null;
        }
    }


    /**
     * Shows the full-screen promo dialog unless one is already visible. Tapping outside does not
     * close it. freeProBtn gets a DialogDismissListener; buyBtn runs the same listener and then
     * starts PurchaseActivity from the passed context.
     */
    public static void showPromoDialog(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Each call made while no dialog is showing builds a new dialog and replaces the static
        // reference.
        dialog = new Dialog(context, R.style.FullscreenAlertDialogTheme);
        AppUtils.setFullScreen(dialog.getWindow());
        dialog.setContentView(R.layout.dialog_offer_test);
        dialog.setCanceledOnTouchOutside(false);
        AdsLogger.setWindowBackground(0, dialog.getWindow());
        dialog.getWindow().setLayout(-1, -2);
        dialog.findViewById(R.id.freeProBtn).setOnClickListener(new DialogDismissListener());
        // "Buy" closes the offer and opens the premium screen.
        dialog.findViewById(R.id.buyBtn).setOnClickListener(v -> {
            new DialogDismissListener().onClick(v);
            context.startActivity(new Intent(context, PurchaseActivity.class));
        });
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Opens the URL in whatever app handles ACTION_VIEW. If there is no handler or the launch
     * fails, the exception is printed and nothing else happens.
     */
    public static void openUrl(AppCompatActivity activity, String threeDotUrl) {
        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(threeDotUrl));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the string, replacing every char whose code is 305 with ASCII 'i' and keeping all
     * others. A null argument throws.
     */
    public static String replaceDotlessI(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (charAt == 305) {
                sb.append('i');
            } else {
                sb.append(charAt);
            }
        }
        return sb.toString();
    }


    /**
     * Shares an image URI through a chooser, with the app hashtag, the share text and the store
     * link as extra text. Type 1 pins the first of two installed messaging packages, or shows a
     * toast and returns if neither is installed. Types 2 to 4 pin a fixed package without checking
     * it, and any other type leaves the target open. A null uri does nothing, and exceptions are
     * printed and swallowed.
     */
    public static void shareImage(Context context, Uri uri, int type) {
        try {
            String str = "#" + context.getString(R.string.app_name) + context.getString(R.string.share_text) + "https://play.google.com/store/apps/details?id=imagine.ai.art.photo.image.generator";
            if (uri != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/*");
                if (type == 1) {
                    if (context.getPackageManager().getLaunchIntentForPackage("com.whatsapp") == null) {
                        if (context.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b") == null) {
                            Toast.makeText(context, "Install Whatsapp first", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            intent.setPackage("com.whatsapp.w4b");
                        }
                    } else {
                        intent.setPackage("com.whatsapp");
                    }
                } else if (type == 2) {
                    intent.setPackage("com.instagram.android");
                } else if (type == 3) {
                    intent.setPackage("com.facebook.katana");
                } else if (type == 4) {
                    intent.setPackage("com.twitter.android");
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, context.getContentResolver().getType(uri));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, str);
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_to)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens or shares the file at imgEnhance through a FileProvider URI. Target 0 views it, 6
     * shares through a chooser, and 1 to 4 send directly to a pinned package. A missing handler
     * shows a toast for that target, and any other target value does nothing.
     */
    public static void shareFileToTarget(FragmentActivity activity, String imgEnhance, int target) {
        String str = activity.getString(R.string.app_name) + activity.getString(R.string.share_text) + "https://play.google.com/store/apps/details?id=imagine.ai.art.photo.image.generator";
        Uri uriForFile = FileProvider.getUriForFile(activity, "imagine.ai.art.photo.image.generator.provider", new File(imgEnhance));
        if (target == 0) {
            Intent intent = new Intent("android.intent.action.VIEW", uriForFile);
            intent.setDataAndType(uriForFile, "image/*");
            // setFlags replaces every flag, so it must come before addFlags; in the other order
            // the read grant would be erased.
            intent.setFlags(268435456);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, activity.getString(R.string.no_app_to_handle), Toast.LENGTH_SHORT).show();
            }
        } else if (target == 6) {
            // Unlike the direct targets, this branch catches nothing, so an exception from
            // startActivity reaches the caller.
            Intent intent3 = new Intent(Intent.ACTION_SEND);
            intent3.setType("image/*");
            intent3.putExtra(Intent.EXTRA_SUBJECT, "");
            intent3.putExtra(Intent.EXTRA_STREAM, uriForFile);
            intent3.putExtra(Intent.EXTRA_TEXT, str);
            intent3.setFlags(268435456);
            intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent3, activity.getString(R.string.share_to)));
            return;
        } else if (target == 1) {
            Intent intent4 = new Intent(Intent.ACTION_SEND);
            // Prefers the first messaging package and falls back to the second. If neither is
            // installed it shows a toast and launches nothing.
            if (activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp") == null) {
                if (activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b") == null) {
                    Toast.makeText(activity, activity.getString(R.string.whatsapp_have_not_been_installed), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    intent4.setPackage("com.whatsapp.w4b");
                }
            } else {
                intent4.setPackage("com.whatsapp");
            }
            intent4.setType("image/*");
            intent4.putExtra(Intent.EXTRA_SUBJECT, "");
            intent4.putExtra(Intent.EXTRA_TEXT, str);
            intent4.putExtra(Intent.EXTRA_STREAM, uriForFile);
            // Same flag order as above: the full flag set first, then the added read grant.
            intent4.setFlags(268435456);
            intent4.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent4);
                return;
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(activity, activity.getString(R.string.whatsapp_have_not_been_installed), Toast.LENGTH_SHORT).show();
            }
        } else if (target == 2) {
            Intent intent5 = new Intent(Intent.ACTION_SEND);
            intent5.setPackage("com.instagram.android");
            intent5.setType("image/*");
            intent5.putExtra(Intent.EXTRA_SUBJECT, "");
            intent5.putExtra(Intent.EXTRA_TEXT, str);
            intent5.putExtra(Intent.EXTRA_STREAM, uriForFile);
            intent5.setFlags(268435456);
            intent5.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent5);
                return;
            } catch (ActivityNotFoundException e3) {
                Toast.makeText(activity, activity.getString(R.string.instagram_have_not_been_installed), Toast.LENGTH_SHORT).show();
            }
        } else if (target == 3) {
            Intent intent6 = new Intent(Intent.ACTION_SEND);
            intent6.setPackage("com.facebook.katana");
            intent6.setType("image/*");
            intent6.putExtra(Intent.EXTRA_SUBJECT, "");
            intent6.putExtra(Intent.EXTRA_TEXT, str);
            intent6.putExtra(Intent.EXTRA_STREAM, uriForFile);
            intent6.setFlags(268435456);
            intent6.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent6);
                return;
            } catch (ActivityNotFoundException e4) {
                Toast.makeText(activity, activity.getString(R.string.facebook_have_not_been_installed), Toast.LENGTH_SHORT).show();
            }
        } else if (target == 4) {
            Intent intent7 = new Intent(Intent.ACTION_SEND);
            // Target 4 uses the same intent shape as 2 and 3, with only the package and the toast
            // text changed.
            intent7.setPackage("com.snapchat.android");
            intent7.setType("image/*");
            intent7.putExtra(Intent.EXTRA_SUBJECT, "");
            intent7.putExtra(Intent.EXTRA_TEXT, str);
            intent7.putExtra(Intent.EXTRA_STREAM, uriForFile);
            intent7.setFlags(268435456);
            intent7.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent7);
                return;
            } catch (ActivityNotFoundException e5) {
                Toast.makeText(activity, activity.getString(R.string.snapchat_have_not_been_installed), Toast.LENGTH_SHORT).show();
            }
        }
    }


}
