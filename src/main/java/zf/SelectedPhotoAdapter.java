/*
 * Binds a list of PhotoItem objects to square ImageViews of side thumbSize pixels that are built
 * in code, with no layout inflation. The list passed in is kept by reference, not copied, so
 * changes made through the caller's list show up once the caller notifies the adapter. Glide loads
 * each item's path from the file system into the holder's image view.
 */
package zf;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import yf.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Selection strip of the photo picker: one square thumbnail per picked photo (yf.PhotoItem).
 */
public final class SelectedPhotoAdapter extends RecyclerView.Adapter<SelectedPhotoAdapter.ThumbHolder> {
    public final Context context;
    public List photos = new ArrayList();
    public final int thumbSize;

    public SelectedPhotoAdapter(Context context, List photos, int thumbSize) {
        this.context = context;
        this.photos = photos;
        this.thumbSize = thumbSize;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(thumbSize, thumbSize));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ThumbHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        PhotoItem item = (PhotoItem) photos.get(position);
        if (item.path != null) {
            Glide.with(context).load(new File(item.path)).into(holder.image);
        } else {
            // Clearing the drawable keeps a recycled holder from still showing the previous photo
            // when this item has no path.
            holder.image.setImageDrawable(null);
        }
    }

    public static final class ThumbHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ThumbHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
