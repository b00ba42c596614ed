/*
 * Pairs an int type code with a Records wallpaper item, both set and read through plain accessors.
 */
package imagine.ai.art.photo.image.generator.Package;

public class ModelGift {
    int type;
    Records Wallpaper;

    public int getType() {
        return type;
    }

    public Records getWallpaper() {
        return Wallpaper;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWallpaper(Records wallpaper) {
        Wallpaper = wallpaper;
    }
}
