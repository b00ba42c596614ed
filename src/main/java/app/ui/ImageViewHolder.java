package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for image rows; no views are stored, so binding has to look them up itself.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
  public ImageViewHolder(View view) {
    super(view);
    ImageView imageView = view.findViewById(2131362589);
    RelativeLayout imageLayout = view.findViewById(2131363096);
  }
}
