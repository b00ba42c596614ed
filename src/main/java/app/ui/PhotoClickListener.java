/*
 * Click handler for three adapters, chosen by actionType. Type 0 forwards a style click to
 * StyleAdapter. Type 1 hands the clicked bitmap and its pro flag to PhotoStyleAdapter's callback.
 * Any other type updates the photo selection of the GetPhotosActivity that owns a
 * MultiTypeAdapter. Types 0 and 1 return early, so only the photo branch reaches the final
 * notifyDataSetChanged.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.BitmapCallback;
import imagine.ai.art.photo.image.generator.Package.modelBitmap;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.rewall.photoselection.GetPhotosActivity;
import yf.PhotoItem;
import yf.SelectedPhotos;
import zf.SelectedPhotoAdapter;

import java.util.ArrayList;

public final class PhotoClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int actionType;
    public final int position;

    public PhotoClickListener(RecyclerView.Adapter adapter, int position, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.actionType;
        int clickedPosition = this.position;
        RecyclerView.Adapter adapter = this.adapter;

        String path;
        SelectedPhotoAdapter selectedPhotoAdapter;
        MultiTypeAdapter multiTypeAdapter;
        switch (type) {
            case 0:
                StyleAdapter styleAdapter = (StyleAdapter) adapter;
                // In mode 0 the adapter changes the selected style itself; in any other mode the
                // click goes to the adapter's OnClickStyle listener.
                int mode = styleAdapter.selectedIndex;
                if (mode == 0) {
                    styleAdapter.selectStyle(clickedPosition, mode);
                } else {
                    styleAdapter.clickListener.onClick(clickedPosition);
                }
                return;
            case 1:
                // The static index is written before the callback runs, so code reached from
                // onBitmapResult already sees the new selection.
                SteadyAIPhotoEditActivity.selectedIndex = clickedPosition;
                PhotoStyleAdapter photoStyleAdapter = (PhotoStyleAdapter) adapter;
                BitmapCallback bitmapCallback = photoStyleAdapter.clickListener;
                ArrayList items = photoStyleAdapter.items;
                // clickedPosition must be a valid index into items, or get throws
                // IndexOutOfBoundsException.
                bitmapCallback.onBitmapResult(((modelBitmap) items.get(clickedPosition)).getBitmap(), ((modelBitmap) items.get(clickedPosition)).getIs_Pro_Needed());
                photoStyleAdapter.notifyDataSetChanged();
                return;
            default:
                multiTypeAdapter = (MultiTypeAdapter) adapter;
                GetPhotosActivity getPhotosActivity = (GetPhotosActivity) multiTypeAdapter.context;
                // In single selection, clears the shared selection and puts the clicked photo first.
                if (getPhotosActivity.singleSelection) {
                    SelectedPhotos.items.clear();
                    PhotoItem photoItem = new PhotoItem();
                    photoItem.selected = true;
                    photoItem.position = clickedPosition;
                    path = (String) ((ArrayList) multiTypeAdapter.data).get(clickedPosition);
                    photoItem.path = path;
                    SelectedPhotos.items.add(0, photoItem);
                }
                // Read again after the single-selection block, so both selection modes work from
                // the same path.
                path = (String) ((ArrayList) multiTypeAdapter.data).get(clickedPosition);

                if (getPhotosActivity.singleSelection) {
                    getPhotosActivity.selectedPath = path;
                    getPhotosActivity.checkView.setBackgroundResource(R.drawable.ic_checked);
                } else if (SelectedPhotos.items != null && SelectedPhotos.items.size() > 0) {
                    // Writes into the slot at PhotoItem.index, keeping the earlier selections.
                    PhotoItem currentItem = (PhotoItem) SelectedPhotos.items.get(PhotoItem.index);
                    // PhotoItem.index must point at a slot that already exists, or get throws
                    // IndexOutOfBoundsException; that slot's old path and position are replaced.
                    currentItem.path = path;
                    currentItem.position = clickedPosition;
                    currentItem.selected = true;
                    selectedPhotoAdapter = getPhotosActivity.selectedPhotoAdapter;
                    selectedPhotoAdapter.photos = SelectedPhotos.items;
                    selectedPhotoAdapter.notifyDataSetChanged();
                    // The static cursor moves forward after each pick and is clamped to
                    // maxPhotoCount - 1. With a maximum of 3 and the cursor at 2, it becomes 3 and
                    // is set back to 2, so later picks keep overwriting the last slot.
                    PhotoItem.index++;
                    if (PhotoItem.index > GetPhotosActivity.maxPhotoCount - 1) {
                        PhotoItem.index = GetPhotosActivity.maxPhotoCount - 1;
                    }
                }
                break;
        }
        // Reached only from the photo branch, the only one that assigns multiTypeAdapter.
        multiTypeAdapter.notifyDataSetChanged();
    }
}
