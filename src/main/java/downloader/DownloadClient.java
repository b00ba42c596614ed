/*
 * One RequestHolder created with the class, so all enqueued downloads share its single worker
 * thread.
 */
package downloader;

/**
 * The app's shared downloader.
 */
public final class DownloadClient {
    public static final RequestHolder instance = new RequestHolder();

    private DownloadClient() {
    }
}
