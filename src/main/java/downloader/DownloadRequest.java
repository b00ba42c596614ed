/*
 * getFullUrl concatenates url and fileName as they are, so url must end with its separator: url
 * "files/" with fileName "a.zip" gives "files/a.zip". The copy constructor also carries resumable
 * over.
 */
package downloader;

/**
 * A file download: url + fileName is fetched into path. resumable lets a partial file left by an
 * earlier attempt be continued with a Range request.
 */
public class DownloadRequest {
    public final String url;
    public final String fileName;
    public final String path;
    public boolean resumable = false;

    public DownloadRequest(String url, String fileName, String path) {
        this.url = url;
        this.fileName = fileName;
        this.path = path;
    }

    public DownloadRequest(DownloadRequest other) {
        this(other.url, other.fileName, other.path);
        this.resumable = other.resumable;
    }

    public String getFullUrl() {
        return url + fileName;
    }
}
