/*
 * Feeds a RecyclerView with album rows that are built in code instead of inflated from a layout.
 * onCreateViewHolder makes a padded, full-width TextView for each row. onBindViewHolder writes the
 * album's title and photo count into that row, tags the row with its position and attaches the
 * click listener. The adapter reads albums on every call, so later changes to that list show only
 * after the adapter is notified.
 */
package adapters;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import models.AlbumItem;

import java.util.ArrayList;

/**
 * Album list of the photo picker: one row per album with its title and photo count. The row's tag
 * is its index; a tap goes through com.applovin.impl.a.a.c_2 case 28, which opens the album in
 * GetPhotosActivity.
 */
public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {
    public final Activity activity;
    /**
     * A raw list whose elements must be AlbumItem; any other element fails the cast in
     * onBindViewHolder.
     */
    public final ArrayList albums;

    public AlbumAdapter(Activity activity, ArrayList albums) {
        this.activity = activity;
        this.albums = albums;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 16dp is converted to pixels for this screen, so at density 2.0 the padding is 32 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        return new AlbumHolder(row);
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        AlbumItem album = (AlbumItem) albums.get(position);
        holder.title.setText(album.albumTitle + " (" + album.photoCount + ")");
        holder.itemView.setTag(String.valueOf(position));
        holder.itemView.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 28));
    }

    public static final class AlbumHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public AlbumHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
