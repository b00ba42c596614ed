/*
 * Caches the thumbnail ImageView and title TextView of one inflated grid item, so an adapter can
 * bind each item without repeating the view lookups.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import imagine.ai.art.photo.image.generator.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final TextView title;

        // constructor for ViewHolder
        public ItemViewHolder(View itemView) {
            super(itemView);

            this.thumbnail = (ImageView)itemView.findViewById(R.id.thumbnail);
            this.title = (TextView)itemView.findViewById(R.id.title);

        }
    }
