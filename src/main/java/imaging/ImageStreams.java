/*
 * Static helpers used as a pair: openStream gets a stream from the content resolver, and
 * decodeStream turns that stream into a bitmap and always closes it, even when decoding throws.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Opens and decodes images given as content or file URIs.
 */
public final class ImageStreams {

    private ImageStreams() {
    }

    /** The stream behind the URI, or null when the resolver has none. */
    public static InputStream openStream(Context context, Uri uri) throws FileNotFoundException {
        return context.getContentResolver().openInputStream(uri);
    }

    /** Decodes and closes the stream; null when it isn't an image. */
    public static Bitmap decodeStream(InputStream stream) {
        try {
            return BitmapFactory.decodeStream(stream);
        } finally {
            try {
                // A failure while closing is swallowed, so it cannot replace the decoded bitmap or
                // the decode exception.
                stream.close();
            } catch (Exception ignored) {
            }
        }
    }
}
