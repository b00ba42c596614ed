/*
 * Holds the card, thumbnail, badge and name views of one style row for StyleAdapter.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import imagine.ai.art.photo.image.generator.R;

public final class StyleViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final ImageView thumbView;
    public final ImageView badgeView;
    public final TextView nameView;

    /**
     * StyleAdapter binds both of its layouts here, so each one needs these four ids; findViewById
     * returns null for a missing one.
     */
    public StyleViewHolder(View view) {
        super(view);
        this.thumbView = (ImageView) view.findViewById(R.id.template_picture);
        this.badgeView = (ImageView) view.findViewById(R.id.template_badge);
        this.nameView = (TextView) view.findViewById(R.id.tv_effect_name);
        this.cardView = (CardView) view.findViewById(R.id.cv);
    }
}
