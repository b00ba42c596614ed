/*
 * Completion callback for media scans started from one of three screens, with source naming the
 * screen: 0 for the Firebase screen, 1 for photo edit, and any other value for enhancement.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int source;

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Only reads the owning screen's counter; nothing else happens after a scan.
        switch (source) {
            case 0: {
                int count = SteadyAIFirebaseActivity.DEFAULT_VALUE;
                return;
            }
            case 1: {
                int count = SteadyAIPhotoEditActivity.DEFAULT_VALUE;
                return;
            }
            default: {
                int count = SteadyAIPhotoEnhancementActivity.DEFAULT_VALUE;
                return;
            }
        }
    }

    public MediaScanListener(int source) {
        this.source = source;
    }
}
