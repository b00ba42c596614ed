/*
 * Scan-complete callback for the delete flow's media rescan; it ignores the scanned path and uri.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String s, Uri uri) {

    }
}
