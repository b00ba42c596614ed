/*
 * Shows each modelBitmap of items as a square, center-cropped ImageView built in code rather than
 * inflated. Which thumbnail is opaque comes from the static
 * SteadyAIPhotoEditActivity.selectedIndex at bind time, so a new selection shows only after the
 * rows are bound again. Every tap goes through a PhotoClickListener holding this adapter and the
 * row's position.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.BitmapCallback;
import imagine.ai.art.photo.image.generator.Package.modelBitmap;

import java.util.ArrayList;

/**
 * Thumbnails of the generated results in a row. A tap hands the result's bitmap and its "locked"
 * flag to clickListener (PhotoClickListener type 1); the selected thumbnail is drawn opaque, the
 * others faded.
 */
public class PhotoStyleAdapter extends RecyclerView.Adapter<PhotoStyleAdapter.ThumbHolder> {
    public final Activity activity;
    public final ArrayList items;
    public final BitmapCallback clickListener;

    public PhotoStyleAdapter(Activity activity, ArrayList items, BitmapCallback clickListener) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(activity);
        // 72 dp in pixels: at density 2.0 this is 144 px, and the margin below is 144 / 12 = 12 px
        // on every side.
        int size = (int) (72 * activity.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        int margin = size / 12;
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ThumbHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        modelBitmap item = (modelBitmap) items.get(position);
        holder.image.setImageBitmap(item.getBitmap());
        // Only the row whose position equals selectedIndex is drawn at full alpha; every other row
        // gets 0.6.
        holder.image.setAlpha(position == SteadyAIPhotoEditActivity.selectedIndex ? 1f : 0.6f);
        holder.image.setOnClickListener(new PhotoClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created and onBindViewHolder never reads it.
        return items == null ? 0 : items.size();
    }

    public static class ThumbHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ThumbHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
