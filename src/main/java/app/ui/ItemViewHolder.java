package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a plain grid item: image, title and container.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final ImageView image;
    public final TextView title;

    /**
     * Views are looked up once here so binding does not repeat findViewById.
     */
    public ItemViewHolder(View view) {
        super(view);
        this.image = ((ImageView) view.findViewById(2131362544));

        this.title = ((TextView) view.findViewById(2131363306));
        this.container = ((LinearLayout) view.findViewById(2131362688));
    }
}
