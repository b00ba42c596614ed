/*
 * Lets the user pick one image from the device's MediaStore and passes its file path on. onCreate
 * reads the extras, builds the photo grid and the hidden album list, and shows a banner unless the
 * user is pro. It then loads all photos once read access is granted, asking for access first when
 * needed. loadPhotosInAlbum queries on a background thread and swaps the results into photos and
 * albums on the UI thread. PhotoAdapter's taps set selectedPath, which confirmSelection then turns
 * into a result or a crop screen launch.
 */
package imagine.ai.art.photo.image.generator.rewall.photoselection;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import adapters.AlbumAdapter;

import imagine.ai.art.photo.image.generator.Activity.ActivityCrop;
import imagine.ai.art.photo.image.generator.Activity.AdLoadListener;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.rewall.photoselection.view.EmptyRecyclerView;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import models.AlbumItem;
import zf.SelectedPhotoAdapter;

import imagine.ai.art.photo.image.generator.MyApp;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Photo picker. Extras: "type" ("enhance": the chosen path goes back as extra "selected_url" with
 * RESULT_OK; "10", a template: the path opens ActivityCrop as extra "url") and
 * "is_single_selection". Photos come from MediaStore, newest first, all albums or one album
 * (loadPhotosInAlbum, from the album list the title opens). A tap selects a photo; the check
 * button confirms it.
 */
public class GetPhotosActivity extends AppCompatActivity {
    /** Photos a template needs (template "noPhoto"), set by TemplateDetailFragment. */
    public static int selectionLimit = 1;
    /** Slots of the multi-selection strip. */
    public static int maxPhotoCount = 5;

    public IkmWidgetAdView adView;
    /**
     * Read from the "is_single_selection" extra; stays true when the extra is absent.
     */
    public boolean singleSelection = true;
    /**
     * Path of the tapped photo; cleared on every reload, and a null or empty value makes
     * confirming show a toast.
     */
    public String selectedPath;
    /**
     * Kept non-null, so the equals check in confirmSelection cannot throw; any value but "enhance"
     * leads to the crop screen.
     */
    public String type = "";
    public View checkView;
    public TextView titleView;
    public EmptyRecyclerView photoRecycler;
    public RecyclerView albumRecycler;
    /**
     * Albums found in the last all-photos load, shared by reference with the AlbumAdapter.
     */
    public final ArrayList<AlbumItem> albums = new ArrayList<>();
    public PhotoAdapter photoAdapter;
    /** Selected-photos strip of the multi-selection mode (PhotoClickListener). */
    public SelectedPhotoAdapter selectedPhotoAdapter;
    /**
     * Paths shown by the grid; changed only on the UI thread, in loadPhotosInAlbum's callback.
     */
    public final ArrayList<String> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_photos);
        // Without extras, both fields keep their defaults: single selection and an empty type.
        if (getIntent().getExtras() != null) {
            singleSelection = getIntent().getBooleanExtra("is_single_selection", true);
            String extraType = getIntent().getStringExtra("type");
            type = extraType == null ? "" : extraType;
        }
        titleView = findViewById(R.id.txtAlbumTitle);
        checkView = findViewById(R.id.imgDone);
        adView = findViewById(R.id.ikmBannerAds);
        photoRecycler = findViewById(R.id.photoRecycler);
        photoRecycler.setEmptyView(findViewById(R.id.emptyView));
        photoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter();
        photoRecycler.setAdapter(photoAdapter);
        albumRecycler = findViewById(R.id.albumRecycler);
        albumRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The album list starts hidden; tapping the title toggles it, and loading any album hides
        // it again.
        albumRecycler.setAdapter(new AlbumAdapter(this, albums));
        albumRecycler.setVisibility(View.GONE);
        titleView.setOnClickListener(v -> albumRecycler.setVisibility(albumRecycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        checkView.setOnClickListener(v -> confirmSelection());

        // Pro users get the banner hidden; others see it.
        if (IAPHelper.getIsPro(this)) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            adView.p("galleryscr_bottom", "galleryscr_bottom", new AdLoadListener(this, 9));
        }

        // Photos load only once read access is confirmed; otherwise request code 1 asks for it,
        // and the callback does the first load.
        if (hasReadPermission()) {
            loadPhotosInAlbum(null, getString(R.string.all_photos));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{readPermission()}, 1);
        }
    }

    public static String readPermission() {
        // Android 13 (API 33) and later split media access, so images need READ_MEDIA_IMAGES
        // there; older releases use READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public final boolean hasReadPermission() {
        return checkSelfPermission(readPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // A denied or cancelled request, which gives an empty grantResults, closes the picker
            // after the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadPhotosInAlbum(null, getString(R.string.all_photos));
            } else {
                Toast.makeText(this, getString(R.string.storage_permission_is_required), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * Lists the images of one album (MediaStore bucket id), or of every album when albumId is
     * null, newest first, on a worker thread; the grid and the title are updated on the UI thread.
     */
    public final void loadPhotosInAlbum(String albumId, String title) {
        titleView.setText(title);
        albumRecycler.setVisibility(View.GONE);
        // The query runs off the UI thread; found and foundAlbums are local, so nothing shared is
        // touched until runOnUiThread.
        new Thread(() -> {
            ArrayList<String> found = new ArrayList<>();
            LinkedHashMap<String, AlbumItem> foundAlbums = new LinkedHashMap<>();
            // A null selection with null arguments returns every image; otherwise the bucket id is
            // bound to the placeholder.
            String selection = albumId == null ? null : MediaStore.Images.Media.BUCKET_ID + "=?";
            String[] args = albumId == null ? null : new String[]{albumId};
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, selection, args,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
                if (cursor != null) {
                    int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                    int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(column);
                        // Rows without a path, or whose file no longer exists on disk, are skipped
                        // and counted in no album.
                        if (path != null && new File(path).exists()) {
                            found.add(path);
                            // Albums are counted from the all-photos listing only.
                            String bucketId = cursor.getString(bucketColumn);
                            if (albumId == null && bucketId != null) {
                                AlbumItem album = foundAlbums.get(bucketId);
                                if (album == null) {
                                    // LinkedHashMap keeps albums in the order their newest photo
                                    // appears; three photos in bucket A and two in bucket B give
                                    // counts 3 and 2.
                                    foundAlbums.put(bucketId, album = new AlbumItem(bucketId, cursor.getString(nameColumn), 0));
                                }
                                album.photoCount++;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                photos.clear();
                photos.addAll(found);
                // An album load leaves the album list as it was, so the user can still switch to
                // another album.
                if (albumId == null) {
                    albums.clear();
                    albums.addAll(foundAlbums.values());
                    albumRecycler.getAdapter().notifyDataSetChanged();
                }
                // A reload clears the selection and resets the check button, since the old path
                // may not be in the new list.
                selectedPath = null;
                checkView.setBackgroundResource(R.drawable.ic_unchecked);
                photoAdapter.notifyDataSetChanged();
            });
        }).start();
    }

    /** Hands the chosen photo on: back to the enhance screen, or to the crop screen. */
    public final void confirmSelection() {
        // Confirming without a tapped photo keeps the picker open.
        if (selectedPath == null || selectedPath.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_image_selected), Toast.LENGTH_SHORT).show();
            return;
        }
        if (type.equals("enhance")) {
            // The caller receives the path in "selected_url"; the picker finishes right after
            // either branch.
            setResult(RESULT_OK, new Intent().putExtra("selected_url", selectedPath));
        } else {
            // The crop's output file, named after the template (TemplateDetailFragment.openTemplate).
            MyApp.instance.versionTag = new File(getCacheDir(), MyApp.instance.selectedModel.getFileName()).getPath();
            startActivity(new Intent(this, ActivityCrop.class).putExtra("url", selectedPath));
        }
        finish();
    }

    public final class PhotoAdapter extends RecyclerView.Adapter<PhotoHolder> {
        @NonNull
        @Override
        public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PhotoHolder(LayoutInflater.from(GetPhotosActivity.this).inflate(R.layout.item_get_photo, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
            String path = photos.get(position);
            // Glide loads the file path straight into the cell, cropped to fill it.
            Glide.with(GetPhotosActivity.this).load(path).centerCrop().into(holder.thumb);
            // At most one cell shows the check mark: the one whose path equals selectedPath.
            holder.check.setVisibility(path.equals(selectedPath) ? View.VISIBLE : View.GONE);
            // A tap marks this path, switches the confirm button to its checked icon and rebinds
            // every cell, so the previous mark disappears.
            holder.itemView.setOnClickListener(v -> {
                selectedPath = path;
                checkView.setBackgroundResource(R.drawable.ic_checked);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // Follows photos, so the grid stays empty until the first load completes.
            return photos.size();
        }
    }

    public static final class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final View check;

        public PhotoHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.photoThumb);
            check = itemView.findViewById(R.id.photoCheck);
        }
    }
}
