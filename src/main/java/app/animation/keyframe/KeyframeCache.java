/*
 * Plain holder of mutable path start and end values, path length and endpoint coordinates, with no
 * behavior.
 */
package app.animation.keyframe;

public final class KeyframeCache {
    public Object pathStartValue;
    public Object pathEndValue;

    public float pathLength;
    public float pathStartX;
    public float pathStartY;

    public float pathEndX;
    public float pathEndY;
}
