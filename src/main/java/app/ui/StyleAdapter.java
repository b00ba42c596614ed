/*
 * Shows a list of styles. The selection is kept in TemplateFragment.instance's style and offset
 * fields, not in the adapter. The selectedIndex field is a mode fixed at construction: 0 uses the
 * header_gallery layout and highlights the selected card, and any other value uses listitem_style
 * without highlighting. Clicks reach selectStyle through PhotoClickListener, which copies the
 * chosen style into the fragment and refreshes the affected rows.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import imagine.ai.art.photo.image.generator.Fragment.TemplateFragment;
import imagine.ai.art.photo.image.generator.Package.Style;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.utils.OnClickStyle;

import java.io.File;
import java.util.ArrayList;

public final class StyleAdapter extends RecyclerView.Adapter {
    public final OnClickStyle clickListener;
    public final Context context;
    public ArrayList styles = new ArrayList();
    /**
     * A mode, not a row index; it is compared with 0 and 1 throughout.
     */
    public int selectedIndex = 0;

    public StyleAdapter(Context context, ArrayList styles, int selectedIndex, OnClickStyle clickListener) {
        this.selectedIndex = 0;
        this.selectedIndex = selectedIndex;
        this.styles = styles;
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * offset is the clicked row and selectedIndex is the mode. Clicking the row already recorded
     * in the fragment does nothing.
     */
    public final void selectStyle(int offset, int selectedIndex) {
        if (offset != TemplateFragment.instance.offset) {
            ArrayList style = this.styles;
            // An entry with an empty image URL is the none choice and clears the fragment's style.
            // Any other entry is copied into a new Style marked as selected, so later swaps in the
            // list do not alter it.
            if (((Style) style.get(offset)).getImageUrl().equals("")) {
                TemplateFragment.instance.style = null;
            } else {
                TemplateFragment.instance.style = new Style();
                TemplateFragment.instance.style.setSelected(true);
                TemplateFragment.instance.style.setImageUrl(((Style) style.get(offset)).getImageUrl());
                TemplateFragment.instance.style.setDisplayName(((Style) style.get(offset)).getDisplayName());
                TemplateFragment.instance.style.setStyleName(((Style) style.get(offset)).getStyleName());
            }
            // In mode 1 the clicked style is swapped into row 0, so offset 2 in [A, B, C] gives
            // [C, B, A], and the fragment's offset becomes 0.
            if (selectedIndex == 1) {
                Style firstStyle = (Style) style.get(0);
                style.set(0, (Style) style.get(offset));
                style.set(offset, firstStyle);

                notifyItemChanged(0, Boolean.FALSE);
                notifyItemChanged(offset, Boolean.FALSE);
            }

            // The old offset is refreshed before it is replaced, so its highlight is redrawn. This
            // adapter overrides only the two-argument onBindViewHolder and never reads the
            // Boolean.FALSE payload, so each notified row is fully rebound.
            notifyItemChanged(offset, Boolean.FALSE);
            notifyItemChanged(TemplateFragment.instance.offset, Boolean.FALSE);
            TemplateFragment.instance.offset = selectedIndex == 1 ? 0 : offset;
        }
    }

    @Override
    public final int getItemCount() {
        return this.styles.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StyleViewHolder) {
            StyleViewHolder styleViewHolder = (StyleViewHolder) holder;
            int mode = this.selectedIndex;
            ArrayList<Style> styleList = this.styles;
            Context context = this.context;
            if (mode == 0) {
                // In mode 0 a card is highlighted when its image URL equals the fragment's style.
                // When no style is set, the none entry is the one highlighted.
                Style style = TemplateFragment.instance.style;
                if (style != null) {
                    if (style.getImageUrl().equals(styleList.get(position).getImageUrl())) {
                        styleViewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.cardBgcolorWhite));
                    } else {
                        styleViewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.unselectColor));
                    }
                } else if (styleList.get(position).getImageUrl().equals("")) {
                    styleViewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.cardBgcolorWhite));
                } else {
                    styleViewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.unselectColor));
                }
            }
            // The none entry shows text and a badge icon instead of a thumbnail, and the badge
            // drawable depends on the mode.
            if (styleList.get(position).getImageUrl().equals("")) {
                styleViewHolder.nameView.setText(context.getResources().getString(R.string.none));
                if (mode == 0) {
                    Resources resources = context.getResources();
                    styleViewHolder.badgeView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_prompt_none_selected, null));
                } else {
                    Resources resources = context.getResources();
                    styleViewHolder.badgeView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_prompt_none_nonselected, null));
                }
                styleViewHolder.thumbView.setVisibility(View.GONE);
                styleViewHolder.badgeView.setVisibility(View.VISIBLE);
                if (mode == 0) {
                    styleViewHolder.badgeView.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else {
                // Style images come from the template base URL with every "Templates" replaced by
                // "Styles", followed by a separator and the image path.
                Glide.with(context).load(RemoteConfig.resUrl.replace("Templates", "Styles") + File.separator + styleList.get(position).getImageUrl()).into(styleViewHolder.thumbView);
                String displayName = styleList.get(position).getDisplayName();
                styleViewHolder.nameView.setText(displayName);
                styleViewHolder.thumbView.setVisibility(View.VISIBLE);
                styleViewHolder.badgeView.setVisibility(View.GONE);
            }
            // Action type 0 sends the click back to this adapter's selectStyle or clickListener,
            // depending on the mode.
            styleViewHolder.itemView.setOnClickListener(new PhotoClickListener(this, position, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout depends only on the mode, not on the row, so all rows share one view type.
        if (this.selectedIndex == 0) {
            return new StyleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_gallery, viewGroup, false));
        }
        return new StyleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_style, viewGroup, false));
    }

}
