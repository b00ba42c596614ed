/*
 * Declares what a layer offers its user: drawing, position and hit queries, state observation,
 * clipping, bulk property updates and teardown.
 */
package app.ui2;

import callbacks.DrawCallback;
import functions.OnLoadResult;
import geometry.MutableRect;
import graphics.Canvas;
import graphics.Shape;
import unit.Density;
import unit.LayoutDirection;

public interface RenderLayer {

    void flushDrawing();

    long localOffsetFor(long p0, boolean p1);

    boolean isInLayer(long p0);

    void updatePosition(long p0);

    void invalidate();

    void observeState(DrawCallback p0, OnLoadResult p1);

    void setHitTestCache(MutableRect p0, boolean p1);

    void movePointer(long p0);

    void setLayerClip(Canvas p0);

    /**
     * Every property goes in one positional call, so callers must match the parameter order
     * exactly.
     */
    void updateLayerProperties(float p0, float p1, float p2, float p3, float p4, float p5,
                               float p6, float p7, float p8, float p9, long p10, Shape p11, boolean p12, long p13, long p14, int p15, LayoutDirection p16, Density p17);

    void destroy();
}
