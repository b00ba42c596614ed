/*
 * Spinner selection listener that copies the picked ModelOrientation into
 * SteadyAIPhotoEditActivity.selectedOrientation, where the activity can read it later.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;
import android.widget.AdapterView;

import imagine.ai.art.photo.image.generator.Package.ModelOrientation;

import java.util.ArrayList;

public final class ModelOrientationSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SteadyAIPhotoEditActivity activity;
    public final ArrayList orientations;

    public ModelOrientationSelectedListener(SteadyAIPhotoEditActivity steadyAIPhotoEditActivity, ArrayList arrayList) {
        this.activity = steadyAIPhotoEditActivity;
        this.orientations = arrayList;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // position indexes orientations directly, so the list must be in the same order as the
        // adapter's items; a mismatch throws IndexOutOfBoundsException or ClassCastException.
        this.activity.selectedOrientation = (ModelOrientation) orientations.get(position);
    }

    /**
     * When nothing is selected, the previous selectedOrientation is kept.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
