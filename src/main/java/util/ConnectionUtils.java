/*
 * One static step run after a download completes; the class keeps no state.
 */
package util;

import java.io.File;

/**
 * Files are downloaded under their final name with ".crt" appended (e.g. sample.webp.crt); once the
 * download has finished the file is put in place under its final name.
 */
public final class ConnectionUtils {
    public static final String SUFFIX = ".crt";

    private ConnectionUtils() {
    }

    /**
     * Renames a finished "name.crt" download to "name", replacing an older copy. Returns the file
     * under its final name, or the given file when it has no ".crt" suffix or does not exist.
     */
    public static File extract(File downloaded) {
        String path = downloaded.getAbsolutePath();
        if (!path.endsWith(SUFFIX) || !downloaded.exists()) {
            return downloaded;
        }
        // For example, /x/sample.webp.crt becomes /x/sample.webp.
        File target = new File(path.substring(0, path.length() - SUFFIX.length()));
        if (target.exists()) {
            // An existing final file is deleted first, because renameTo can fail when the target
            // already exists.
            target.delete();
        }
        // If the rename fails, the .crt file is returned, so a caller can compare the result with
        // its input to see whether the file moved.
        return downloaded.renameTo(target) ? target : downloaded;
    }
}
