/*
 * Connects a uCrop wheel to zoom on the crop image. Each scroll step moves the scale by delta
 * times one 15000th of the range between the minimum and maximum scale. Positive deltas zoom in
 * and all others zoom out. A scroll end refits the image to the crop bounds.
 */
package imagine.ai.art.photo.image.generator.Activity;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class ZoomScrollListener implements HorizontalProgressWheelView.ScrollingListener {

    public final ActivityCrop activity;

    public ZoomScrollListener(ActivityCrop activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart() {
        activity.cropView .getCropImageView() .cancelAllAnimations();
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        if (delta > 0) {
            // Example: with minimum scale 1, maximum 10 and delta 150, the target is the current
            // scale plus 150 * (9 / 15000) = 0.09.
            activity.cropView .getCropImageView().zoomInImage(activity.cropView .getCropImageView().getCurrentScale() + delta * ((activity.cropView .getCropImageView() .getMaxScale() - activity.cropView .getCropImageView() .getMinScale()) / 15000));
        } else {
            // Here delta is zero or negative, so the same formula gives a target at or below the
            // current scale. A zero delta calls zoomOutImage with the unchanged scale.
            activity.cropView .getCropImageView().zoomOutImage(activity.cropView .getCropImageView() .getCurrentScale() + delta * ((activity.cropView .getCropImageView().getMaxScale() - activity.cropView .getCropImageView() .getMinScale()) / 15000));
        }
    }

    @Override
    public void onScrollEnd() {
        activity.cropView .getCropImageView() .setImageToWrapCropBounds();
    }
}
