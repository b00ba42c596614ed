/*
 * Wraps a gallery cell view as a RecyclerView holder for the photo grid.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import imagine.ai.art.photo.image.generator.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
  public ImageViewHolder(View view) {
    super(view);
    ImageView imageView = view.findViewById(R.id.gallery_image);
    RelativeLayout imageLayout = view.findViewById(R.id.gallery_image_layout);
  }
}
