/*
 * Hides a progress bar once Glide finishes a request, whether the load succeeded or failed. Both
 * callbacks return false, which lets Glide go on and deliver the image or the error to the target
 * as usual.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.GlideException;
import android.view.View;

public final class ProgressHidingListener implements com.bumptech.glide.request.RequestListener {
    public final ProgressBar progressBar;

    public ProgressHidingListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // The resource is cast to Drawable, so the request must load drawables.
        Drawable drawable = (Drawable) resource;
        this.progressBar.setVisibility(View.GONE);
        return false;
    }
}
