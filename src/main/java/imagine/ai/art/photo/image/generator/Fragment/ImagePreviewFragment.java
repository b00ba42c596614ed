/*
 * Shows one record's sample image at full size, with a progress bar while Glide loads it.
 * ProgressHidingListener hides the bar when the load succeeds or fails.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.RemoteConfig;

import java.io.File;
import imagine.ai.art.photo.image.generator.R;

public class ImagePreviewFragment extends Fragment {
    /**
     * Must be set before onViewCreated runs, since it is read only there.
     */
    public Records records;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_image_preview, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ImageView imageView = (ImageView) view.findViewById(R.id.preview_image_full);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.preview_progress);
        Records records = this.records;
        // With no record or no image URL nothing is requested and the progress bar stays visible.
        // The URL is resUrl, then the record's imageUrl, a path separator and sample.webp, and
        // skipMemoryCache makes each preview bypass Glide's memory cache.
        if (records != null && records.getImageUrl() != null) {
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                    .load(RemoteConfig.resUrl + this.records.getImageUrl() + File.separator + "sample.webp")
                    .listener(new ProgressHidingListener(progressBar)).skipMemoryCache(true)).into(imageView);
        }
    }
}
