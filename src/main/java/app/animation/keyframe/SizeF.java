/*
 * Mutable width and height pair that defaults to 1 by 1; toString joins the two with an x, for
 * example 2.0x3.0.
 */
package app.animation.keyframe;

public final class SizeF {

    public float width;
    public float height;

    public SizeF() {
        this(1f, 1f);
    }

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
