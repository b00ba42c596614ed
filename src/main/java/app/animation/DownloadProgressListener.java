/*
 * A callback for one file download in a TemplateDetailFragment batch; it shares the fragment's
 * currentIndex, progress bar and dialog. Progress is mapped into this file's slice of the bar.
 * When a file finishes, ConnectionUtils.extract runs on item.path, currentIndex moves forward and
 * downloadFiles is called again for the next file. After the last file, the bar is set to 100, the
 * dialog is closed and the template opens. A failure only closes the dialog and shows a toast,
 * leaving currentIndex unchanged.
 */
package app.animation;

import android.widget.Toast;

import callbacks.AdsActionCallback;
import data.DownloadItem;
import imagine.ai.art.photo.image.generator.Fragment.TemplateDetailFragment;
import imagine.ai.art.photo.image.generator.R;
import util.ConnectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Progress of one of the template's files. Each file owns an equal share of the progress bar; when
 * a file is done it is put under its final name and the next file is fetched, and after the last
 * one the template opens.
 */
public final class DownloadProgressListener implements AdsActionCallback {
    public final TemplateDetailFragment fragment;
    public final DownloadItem item;
    public final List files;
    public final float share;

    public DownloadProgressListener(TemplateDetailFragment fragment, DownloadItem item, List files, float share) {
        this.fragment = fragment;
        this.item = item;
        this.files = files;
        this.share = share;
    }

    @Override
    public void updateProgress(int progress) {
        if (fragment.progressBar != null) {
            // With share 25 (four files), the third file (currentIndex 2) at 40% gives 2*25 +
            // 40*25/100 = 60.
            fragment.progressBar.setProgress((int) (fragment.currentIndex * share + progress * share / 100f));
        }
    }

    @Override
    public void onFailure() {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        ConnectionUtils.extract(new File(item.path));
        fragment.currentIndex++;
        // currentIndex has already been incremented, so with 3 files the third finish makes it 3
        // and falls through to open the template.
        if (fragment.currentIndex < files.size()) {
            fragment.downloadFiles((ArrayList) files);
            return;
        }
        if (fragment.progressBar != null) {
            fragment.progressBar.setProgress(100);
        }
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        if (fragment.getActivity() != null) {
            fragment.openTemplate();
        }
    }
}
