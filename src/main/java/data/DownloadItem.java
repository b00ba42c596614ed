/*
 * Immutable triple of url, file name and target path: the same three fields DownloadRequest
 * carries.
 */
package data;

/**
 * One file to download: base url, file name (appended to the url) and the local target path.
 */
public class DownloadItem {
    public final String url;
    public final String fileName;
    public final String path;

    public DownloadItem(String url, String fileName, String path) {
        this.url = url;
        this.fileName = fileName;
        this.path = path;
    }
}
