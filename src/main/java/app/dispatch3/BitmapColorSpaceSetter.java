/*
 * Stores the requested color space on the decoding options, so a later BitmapFactory decode that
 * uses those options aims for that color space.
 */
package app.dispatch3;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapColorSpaceSetter {

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
