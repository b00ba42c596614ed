/*
 * enqueue hands each DownloadRequest to a single-thread executor, so downloads run one at a time
 * in submission order. download executes the request synchronously on that worker and streams the
 * body to disk. It reports through the main-looper Handler, so listener methods always run on the
 * main thread. call is written by the worker and may be read from other threads, hence volatile.
 */
package downloader;

import android.os.Handler;
import android.os.Looper;

import callbacks.AdsActionCallback;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Downloads queued files one after another on a worker thread and reports progress (percent),
 * failure and completion to the listener on the main thread. call is the request in flight, so a
 * caller can cancel it.
 */
public class RequestHolder {
    public volatile Call call;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void enqueue(DownloadRequest request, AdsActionCallback listener) {
        executor.execute(() -> download(request, listener));
    }

    private void download(DownloadRequest request, AdsActionCallback listener) {
        File target = new File(request.path);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Resuming starts from the current file length. Without resumable, or without a file, the
        // offset is 0 and the file is overwritten.
        long existing = request.resumable && target.exists() ? target.length() : 0L;
        Request.Builder builder = new Request.Builder().url(request.getFullUrl());
        if (existing > 0) {
            builder.header("Range", "bytes=" + existing + "-");
        }
        try {
            Call current = client.newCall(builder.build());
            call = current;
            try (Response response = current.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    if (response.code() == 416 && existing > 0) {
                        // The file is already complete.
                        post(listener::onFinish);
                        return;
                    }
                    post(listener::onFailure);
                    return;
                }
                // Only a 206 continues the file. A server that ignores Range and answers 200
                // rewrites the file from byte 0, with done counting from 0.
                boolean append = existing > 0 && response.code() == 206;
                long total = body.contentLength();
                // A 206 length covers only the remaining bytes, so the bytes on disk are added:
                // 500 on disk plus 1500 remaining gives 2000. An unknown length (-1) stays as is,
                // and no progress is posted.
                if (total > 0 && append) {
                    total += existing;
                }
                long done = append ? existing : 0L;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target, append)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // Computed in long before the cast, so large files do not overflow.
                            // Posting only on change caps progress at one call per percent. With
                            // the example, done 1000 of 2000 posts 50.
                            int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                final int p = percent;
                                post(() -> listener.updateProgress(p));
                            }
                        }
                    }
                }
            }
            post(listener::onFinish);
        } catch (Exception e) {
            e.printStackTrace();
            post(listener::onFailure);
        } finally {
            // Cleared on every exit, the early returns included, so call never keeps a finished
            // request.
            call = null;
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
