/*
 * Shows image files in a RecyclerView for one of two fragments and opens the detail screen for a
 * tapped file. The type chosen at construction fixes the fragment and the holder: 0 pairs
 * MyCreationsFragment with CreationViewHolder, and any other value pairs FilesFragment with
 * ItemViewHolder. Each bind loads the file with Glide and attaches an ItemClickListener, which
 * stores the position in the fragment and then calls openDetail.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import imagine.ai.art.photo.image.generator.Activity.MyCreationDetailActivity;
import imagine.ai.art.photo.image.generator.MyApp;

import java.io.File;
import java.util.ArrayList;
import imagine.ai.art.photo.image.generator.R;

public final class MediaAdapter extends RecyclerView.Adapter {
    /**
     * Set by ItemClickListener to the image view that was tapped.
     */
    public View clickedView;
    public final int type;
    public final Fragment fragment;
    /**
     * Files in display order; openDetail hands this same list to the detail screen through
     * MyApp.instance2.itemList.
     */
    public final ArrayList files;
    /**
     * Must be an AppCompatActivity, because openDetail casts it to start the detail activity.
     */
    public final Context context;

    public MediaAdapter(Fragment fragment, ArrayList files, Context context, int type) {
        this.type = type;
        this.fragment = fragment;
        this.files = files;
        this.context = context;
    }

    public final void openDetail() {
        int type = this.type;
        ArrayList arrayList = this.files;
        Context context = this.context;
        switch (type) {
            case 0: {
                // The detail activity gets the list through the shared application object rather
                // than the intent, and the index through the position extra.
                // MyCreationsFragment.onActivityResult reloads on request code 18 when the result
                // is RESULT_OK.
                MyApp.instance2.itemList = arrayList;
                Intent intent = new Intent(context, MyCreationDetailActivity.class);
                intent.putExtra("position", ((MyCreationsFragment) this.fragment).selectedPosition);
                ((AppCompatActivity) context).startActivityForResult(intent, 18);
                return;
            }
            default: {
                MyApp.instance2.itemList = arrayList;
                Intent intent2 = new Intent(context, MyCreationDetailActivity.class);
                intent2.putExtra("position", ((FilesFragment) this.fragment).count);
                ((AppCompatActivity) context).startActivityForResult(intent2, 18);
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.files.size();
            default:
                return this.files.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // With no disk cache and no memory cache, each bind reads the file again, so a replaced
        // file shows its current content.
        com.bumptech.glide.load.engine.DiskCacheStrategy loadOption = com.bumptech.glide.load.engine.DiskCacheStrategy.NONE;
        switch (this.type) {
            case 0: {
                CreationViewHolder creationViewHolder = (CreationViewHolder) viewHolder;
                // A plain path such as /storage/DCIM/a.jpg has no scheme, so getPath returns the
                // same path for Glide to load.
                Uri parse = Uri.parse(((File) this.files.get(position)).getPath());
                String path = parse.getPath();
                TextView titleView = creationViewHolder.titleView;
                titleView.setVisibility(View.GONE);
                com.bumptech.glide.Glide.with((MyCreationsFragment) this.fragment).load(path).diskCacheStrategy(loadOption).skipMemoryCache(true).into(creationViewHolder.imageView);
                ImageView imageView = creationViewHolder.imageView;
                // A new listener is made on every bind, holding the position passed to this call.
                imageView.setOnClickListener(new ItemClickListener(this, creationViewHolder, position, 0));
                return;
            }
            default: {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                Uri parse2 = Uri.parse(((File) this.files.get(position)).getPath());
                String path2 = parse2.getPath();
                TextView textView = itemViewHolder.title;
                textView.setVisibility(View.GONE);
                ImageView imageView2 = itemViewHolder.thumbnail;
                imageView2.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with((FilesFragment) this.fragment).load(path2).diskCacheStrategy(loadOption).skipMemoryCache(true).into(imageView2);
                imageView2.setOnClickListener(new ItemClickListener(this, itemViewHolder, position, 1));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.type) {
            case 0:
                // Both types inflate listitem_creation; the holder class must match the cast in
                // onBindViewHolder for the same type.
                return new CreationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_creation, viewGroup, false));
            default:
                return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_creation, viewGroup, false));
        }
    }
}
