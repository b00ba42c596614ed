/*
 * Keeps the image and title views of one grid cell, found once at construction, so MediaAdapter's
 * mode-0 binding can load an image into the cell without searching the layout again.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import imagine.ai.art.photo.image.generator.R;

public final class CreationViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView titleView;

    public CreationViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.item_image);
        this.titleView = (TextView) view.findViewById(R.id.item_title);
    }
}
