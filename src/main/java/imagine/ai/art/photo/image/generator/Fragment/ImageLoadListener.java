/*
 * Ties a Glide image load to the owner's loadingAnimation view. The view is made visible when the
 * load fails and is hidden once the image is ready.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {
    public final TemplateDetailFragment owner;

    public ImageLoadListener(TemplateDetailFragment generateDialog) {
        this.owner = generateDialog;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        this.owner.loadingAnimation.setVisibility(View.VISIBLE);
        // Returning false lets Glide go on with its normal failure handling, such as showing an
        // error drawable on the target.
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        this.owner.loadingAnimation.setVisibility(View.GONE);
        // Returning false lets Glide put the loaded resource on its target as usual.
        return false;
    }
}
