/*
 * Binds the views of the grid's header panel: prompt field, option rows, ratio spinner, preview
 * and footer. Most lookups go into fields that the click listeners use through owner.headerHolder,
 * such as promptInput and historyRow. Construction also writes into the owner. It hands over the
 * reward-count view as titleView, rebuilds owner.cachedAds as three orientation choices (Square,
 * Portrait, Landscape), and sets the fragment's modelOrientation to Square. The owner's fragment
 * must therefore exist before this holder is created.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import imagine.ai.art.photo.image.generator.Package.ModelOrientation;

import java.util.ArrayList;
import imagine.ai.art.photo.image.generator.R;

public final class PanelViewHolder extends RecyclerView.ViewHolder {
    public final ImageView arrowIcon;
    public final TextView caption;
    public final RecyclerView pagerList;
    public final Spinner ratioSpinner;
    public final TextView titleText;

    public final LinearLayout sizeRow;
    public final LinearLayout seedRow;
    public final LinearLayout styleRow;
    public final LinearLayout stepsRow;
    public final LinearLayout modeRow;

    public final RelativeLayout headerLayout;
    public final RelativeLayout ratioRow;
    public final RelativeLayout historyRow;
    public final RelativeLayout settingsRow;
    public final RelativeLayout footerLayout;

    public final ImageView previewImage;
    public final EditText promptInput;


    public PanelViewHolder(PhotoGridAdapter owner, View v) {
        super(v);
        RecyclerView imageList = v.findViewById(R.id.grid_image_list);
        headerLayout = v.findViewById(R.id.grid_style_header);
        pagerList = v.findViewById(R.id.mStyleRv);
        ImageView itemImage = v.findViewById(R.id.item_image);

        titleText = v.findViewById(R.id.grid_title_text);
        LinearLayout promptContainer = v.findViewById(R.id.grid_prompt_container);
        arrowIcon = v.findViewById(R.id.grid_arrow);
        ratioSpinner = v.findViewById(R.id.grid_ratio_spinner);
        TextView numImagesText = v.findViewById(R.id.grid_num_images);
        ratioRow = v.findViewById(R.id.grid_ratio_row);
        // This local shadows the field; the field keeps R.id.grid_title_text while this view is given to
        // owner.titleView.
        TextView titleText = v.findViewById(R.id.grid_reward_count);
        TextView sizeText = v.findViewById(R.id.grid_size_text);
        historyRow = v.findViewById(R.id.grid_history_row);
        RelativeLayout profileLayout = v.findViewById(R.id.grid_profile_layout);
        settingsRow = v.findViewById(R.id.grid_settings_row);
        TextView caption = v.findViewById(R.id.grid_caption_alt);
        TextView count = v.findViewById(R.id.grid_count_text);
        TextView modele = v.findViewById(R.id.grid_model_text);

        sizeRow = v.findViewById(R.id.grid_row_size);
        styleRow = v.findViewById(R.id.grid_row_style);
        seedRow = v.findViewById(R.id.grid_row_seed);
        modeRow = v.findViewById(R.id.grid_row_mode);
        LinearLayout sketchRow = v.findViewById(R.id.grid_row_sketch);
        previewImage = v.findViewById(R.id.grid_preview);
        LinearLayout pagerLayout = v.findViewById(R.id.item_container);
        promptInput = v.findViewById(R.id.edit_prompt);
        TextView hintText = v.findViewById(R.id.item_title);
        stepsRow = v.findViewById(R.id.grid_row_steps);
        footerLayout = v.findViewById(R.id.grid_footer);

        TextView featuresTitle = v.findViewById(R.id.grid_features_title);
        TextView featuresCount = v.findViewById(R.id.grid_features_count);
        LinearLayout featuresRow = v.findViewById(R.id.grid_row_features);
        // The adapter keeps this view so it can update the text later without going through the
        // holder.
        owner.titleView = titleText;

        // The caption field uses R.id.grid_caption; the local caption above is never used.
        this.caption = v.findViewById(R.id.grid_caption);
        RecyclerView imageListView = v.findViewById(R.id.grid_image_list);


        // A new list is built on every construction, so any orientations added before are
        // replaced.
        owner.cachedAds = new ArrayList<>();

        ModelOrientation ratio1 = new ModelOrientation();
        ratio1.setDrawableId(R.drawable.ic_dialog_square);
        ratio1.setRatioName("Square");
        owner.cachedAds.add(ratio1);

        ModelOrientation ratio2 = new ModelOrientation();
        ratio2.setRatioName("Portrait");
        ratio2.setDrawableId(R.drawable.ic_dialog_portrait);
        owner.cachedAds.add(ratio2);

        ModelOrientation ratio3 = new ModelOrientation();
        ratio3.setRatioName("Landscape");
        ratio3.setDrawableId(R.drawable.ic_dialog_landscape);
        owner.cachedAds.add(ratio3);


        // Square at index 0 is the default, which matches OrientationAdapter marking row 0 as
        // selected.
        ModelOrientation selected = (ModelOrientation) owner.cachedAds.get(0);
        owner.fragment.modelOrientation = selected;

    }
}
