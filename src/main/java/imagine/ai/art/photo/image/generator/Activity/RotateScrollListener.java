/*
 * Connects a uCrop horizontal wheel to rotation of the crop image. A scroll start stops running
 * animations, each scroll step rotates by delta / 42, and a scroll end refits the image to the
 * crop bounds.
 */
package imagine.ai.art.photo.image.generator.Activity;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class RotateScrollListener implements HorizontalProgressWheelView.ScrollingListener {

    public final ActivityCrop activity;

    public RotateScrollListener(ActivityCrop activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart() {
        activity.cropView.getCropImageView().cancelAllAnimations();
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // Example: a delta of 84 rotates by 2, and a delta of -21 rotates by -0.5 in the other
        // direction.
        activity.cropView.getCropImageView().postRotate(delta / 42);
    }

    @Override
    public void onScrollEnd() {
        activity.cropView.getCropImageView().setImageToWrapCropBounds();
    }
}
