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

/**
 * Header panel of the grid; binds prompt, settings rows and ratio spinner, and sets up orientation
 * choices on the owner.
 */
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
        RecyclerView imageList = v.findViewById(2131363145);
        headerLayout = v.findViewById(2131363098);
        pagerList = v.findViewById(2131363141);
        ImageView itemImage = v.findViewById(2131362544);

        titleText = v.findViewById(2131363441);
        LinearLayout promptContainer = v.findViewById(2131362626);
        arrowIcon = v.findViewById(2131362445);
        ratioSpinner = v.findViewById(2131362698);
        TextView numImagesText = v.findViewById(2131363392);
        ratioRow = v.findViewById(2131362689);
        // This local shadows the field; the field keeps 2131363441 while this view is given to
        // owner.titleView.
        TextView titleText = v.findViewById(2131363470);
        TextView sizeText = v.findViewById(2131363395);
        historyRow = v.findViewById(2131363090);
        RelativeLayout profileLayout = v.findViewById(2131363092);
        settingsRow = v.findViewById(2131363091);
        TextView caption = v.findViewById(2131363413);
        TextView count = v.findViewById(2131363401);
        TextView modele = v.findViewById(2131363403);

        sizeRow = v.findViewById(2131362651);
        styleRow = v.findViewById(2131362642);
        seedRow = v.findViewById(2131362647);
        modeRow = v.findViewById(2131362635);
        LinearLayout sketchRow = v.findViewById(2131362623);
        previewImage = v.findViewById(2131362517);
        LinearLayout pagerLayout = v.findViewById(2131362688);
        promptInput = v.findViewById(2131362279);
        TextView hintText = v.findViewById(2131363306);
        stepsRow = v.findViewById(2131362646);
        footerLayout = v.findViewById(2131363107);

        TextView featuresTitle = v.findViewById(2131363383);
        TextView featuresCount = v.findViewById(2131363384);
        LinearLayout featuresRow = v.findViewById(2131362634);
        owner.titleView = titleText;

        // The caption field uses 2131363382; the local caption above is never used.
        this.caption = v.findViewById(2131363382);
        RecyclerView imageListView = v.findViewById(2131363145);


        // Rebuilt on every holder creation, so each new header replaces the owner's list.
        owner.cachedAds = new ArrayList<>();

        // Order here sets spinner positions: Square 0, Portrait 1, Landscape 2.
        ModelOrientation ratio1 = new ModelOrientation();
        ratio1.setDrawableId(2131231414);
        ratio1.setRatioName("Square");
        owner.cachedAds.add(ratio1);

        ModelOrientation ratio2 = new ModelOrientation();
        ratio2.setRatioName("Portrait");
        ratio2.setDrawableId(2131231397);
        owner.cachedAds.add(ratio2);

        ModelOrientation ratio3 = new ModelOrientation();
        ratio3.setRatioName("Landscape");
        ratio3.setDrawableId(2131231384);
        owner.cachedAds.add(ratio3);


        // Square becomes the fragment's orientation each time a header holder is built, overriding
        // any earlier choice.
        ModelOrientation selected = (ModelOrientation) owner.cachedAds.get(0);
        owner.fragment.modelOrientation = selected;

    }
}
