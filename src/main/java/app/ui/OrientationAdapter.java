/*
 * Supplies ModelOrientation rows to a spinner, inflating one of two layouts depending on
 * layoutType. Normal and drop-down views share a single binder, and convertView is reused when
 * given. Each row shows the orientation's name and icon, and shows a check mark only on the first
 * row.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import imagine.ai.art.photo.image.generator.Package.ModelOrientation;

import java.util.ArrayList;
import imagine.ai.art.photo.image.generator.R;

public final class OrientationAdapter extends ArrayAdapter {
    public final Context context;

    /**
     * 0 selects the spinner row layout, and any other value selects the plain orientation item
     * layout.
     */
    public final int layoutType;

    public OrientationAdapter(Context context, int layoutType, ArrayList rows) {
        // Resource 0 is passed because getItemView inflates the rows itself and never uses
        // ArrayAdapter's default views.
        super(context, 0, rows);
        this.context = context;
        this.layoutType = layoutType;
    }

    public final View getItemView(int position, View convertView, ViewGroup parent) {
        View row1;
        if (this.layoutType == 0) {
            row1 = convertView;
            if (row1 == null) {
                row1 = LayoutInflater.from(this.getContext()).inflate(R.layout.item_orientation_spinner, parent, false);
            }
        } else {
            row1 = convertView;
            if (row1 == null) {
                row1 = LayoutInflater.from(this.getContext()).inflate(R.layout.item_orientation, parent, false);
            }
        }

        View row = row1;
        TextView currentItemView = (row.findViewById(R.id.orientation_name));
        ImageView imgItem = (row.findViewById(R.id.orientation_image));
        ImageView imgSelected = (row.findViewById(R.id.orientation_selected));
        ModelOrientation currentItem = (ModelOrientation)this.getItem(position);
        ImageView imgSpinner = (row.findViewById(R.id.orientation_arrow));
        // The check mark depends on position alone: row 0 shows it and every other row hides it,
        // whatever the current selection is.
        if (position == 0) {

            imgSelected.setVisibility(View.VISIBLE);

        } else {

            imgSelected.setVisibility(View.GONE);

        }

        // A null item leaves a recycled row's old text and icon in place.
        if (currentItem != null) {

            currentItemView.setText(currentItem.getRatioName());
            imgItem.setImageResource(currentItem.getDrawableId());

        }

        return row;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down list and the closed spinner use the same layout and binding.
        return this.getItemView(position, convertView, parent);

    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return this.getItemView(position, convertView, parent);
    }
}
