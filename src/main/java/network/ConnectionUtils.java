/*
 * Static helpers with no shared state. isConnected and isOnline only forward to
 * isNetworkAvailable. getRecordDirectory builds a folder from the application instance's files
 * directory. blurBitmap imitates a blur with two downscales and one upscale.
 */
package network;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Package.Records;

import java.io.File;

/**
 * The app's small utility class: network check, per-template folder and the blur used for locked
 * results.
 */
public final class ConnectionUtils {

    private ConnectionUtils() {
    }

    /** True when the active network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        // A null context or a missing service counts as offline instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** files/.viddata/&lt;imageUrl&gt; of the template, created when missing; null if it can't be made. */
    public static File getRecordDirectory(Records records) {
        File dir = new File(MyApp.instance2.getFilesDir().getAbsolutePath() + File.separator
                + ".viddata" + File.separator + records.getImageUrl());
        // Because of the short-circuit, mkdirs runs only when the path is absent; null tells the
        // caller the folder could not be made.
        return dir.exists() || dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    /** A strongly blurred copy of the bitmap (scaled down, then back up with filtering). */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // For example, 1600x1200 goes to 100x75, then to 50x37, then back to 1600x1200; the
        // filtered upscale smears the lost detail, and Math.max(1, …) keeps tiny bitmaps from
        // reaching a size of 0.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / 16), Math.max(1, height / 16), true);
        Bitmap smaller = Bitmap.createScaledBitmap(small, Math.max(1, width / 32), Math.max(1, height / 32), true);
        return Bitmap.createScaledBitmap(smaller, width, height, true);
    }
}
