/*
 * Caches a list item's image, title and container views once, so binding code does not repeat the
 * findViewById lookups for each row.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import imagine.ai.art.photo.image.generator.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final ImageView image;
    public final TextView title;

    public ItemViewHolder(View view) {
        super(view);
        this.image = ((ImageView) view.findViewById(R.id.item_image));

        this.title = ((TextView) view.findViewById(R.id.item_title));
        this.container = ((LinearLayout) view.findViewById(R.id.item_container));
    }
}
