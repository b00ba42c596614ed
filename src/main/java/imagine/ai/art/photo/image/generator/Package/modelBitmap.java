/*
 * Plain holder tying one bitmap to its lock flag and its generation settings; the constructor sets
 * all three fields, and the setters can swap them later.
 */
package imagine.ai.art.photo.image.generator.Package;

import android.graphics.Bitmap;

/**
 * One generated result: the bitmap, whether it is locked for free users (a blurred copy that
 * needs pro or a rewarded ad), and the settings it was generated with.
 */
public class modelBitmap {
    /**
     * The fields are package-private, so other classes in this package can read them without the
     * getters.
     */
    Bitmap bitmap;
    boolean is_Pro_Needed;
    modelRegenerate themeJson;

    public modelBitmap(Bitmap bitmap, boolean is_Pro_Needed, modelRegenerate themeJson) {
        this.bitmap = bitmap;
        this.is_Pro_Needed = is_Pro_Needed;
        this.themeJson = themeJson;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean getIs_Pro_Needed() {
        return is_Pro_Needed;
    }

    public void setIs_Pro_Needed(boolean is_Pro_Needed) {
        this.is_Pro_Needed = is_Pro_Needed;
    }

    public modelRegenerate getThemeJson() {
        return themeJson;
    }

    public void setThemeJson(modelRegenerate themeJson) {
        this.themeJson = themeJson;
    }
}
