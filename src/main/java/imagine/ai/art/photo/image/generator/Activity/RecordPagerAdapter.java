/*
 * Supplies pages to a ViewPager2 from a list of Records, picking a page fragment per position by
 * the adapter's mode and by whether the record is marked as an ad. Each created fragment is stored
 * by position so the host can later fetch the live page through getCachedFragment. The page count
 * is fixed to the list size at construction, so items added to the list afterwards are not counted
 * as pages.
 */
package imagine.ai.art.photo.image.generator.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import imagine.ai.art.photo.image.generator.Fragment.ImagePreviewFragment;
import imagine.ai.art.photo.image.generator.Fragment.InspirationAdFragment;
import imagine.ai.art.photo.image.generator.Fragment.NativeAdFragment;
import imagine.ai.art.photo.image.generator.Fragment.TemplateDetailFragment;
import imagine.ai.art.photo.image.generator.Package.Records;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RecordPagerAdapter extends FragmentStateAdapter {

    public final Object host;     // Either ActivityFullPagePrompt or HomeWallpaperDetailActivity's hint refresh
    public final ArrayList records;
    /**
     * Captured once from records.size(); getItemCount returns this snapshot.
     */
    public final int itemCount;
    public final int mode;       // 0 or 1 — set once in each constructor

    /**
     * Fragments created so far, keyed by page position; a later createFragment call for the same
     * position replaces the entry.
     */
    public final LinkedHashMap<Integer, Fragment> fragments = new LinkedHashMap<>();

    // Constructor used by ActivityFullPagePrompt
    public RecordPagerAdapter(ActivityFullPagePrompt activity,
                              FragmentManager fm,
                              ArrayList records,
                              Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.host = activity;
        this.mode = 0;
        this.records = records;
        this.itemCount = records.size();
        fragments.clear();
    }

    // Constructor used by HomeWallpaperDetailActivity
    public RecordPagerAdapter(FragmentManager fm,
                              ArrayList records,
                              Lifecycle lifecycle,
                              Runnable listener) {
        super(fm, lifecycle);
        this.host = listener;
        this.mode = 1;
        this.records = records;
        this.itemCount = records.size();
        fragments.clear();
    }

    @Override
    public final Fragment createFragment(int pos) {
        Fragment newFragment;
        switch (mode) {
            case 0:
                if (records.get(pos) != null && ((Records) records.get(pos)).getAdItem()) {
                    records.get(pos);
                    // The ad page in this mode is built without being given the record.
                    newFragment = new InspirationAdFragment();
                } else {
                    Records currentRecord = (Records) records.get(pos);
                    ImagePreviewFragment previewFragment = new ImagePreviewFragment();
                    previewFragment.records = currentRecord;
                    newFragment = previewFragment;
                }
                // Recorded before returning so getCachedFragment can find this page; entries are
                // never removed, so the map also keeps fragments the pager has since dropped.
                fragments.put(pos, newFragment);
                return newFragment;
            default:
                if (records.get(pos) != null && ((Records) records.get(pos)).getAdItem()) {
                    Records rec = (Records) records.get(pos);
                    NativeAdFragment adFragment = new NativeAdFragment();
                    newFragment = adFragment;
                    adFragment.records = rec;
                } else {
                    Records rec2 = (Records) records.get(pos);
                    TemplateDetailFragment detailFragment = new TemplateDetailFragment();
                    newFragment = detailFragment;
                    detailFragment.records = rec2;
                }
                fragments.put(pos, newFragment);
                return newFragment;
        }
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    /**
     * Returns the fragment last created for position, or null if none has been created yet; both
     * modes perform the same lookup.
     */
    public final Fragment getCachedFragment(int position) {
        switch (mode) {
            case 0:
                try {
                    Fragment ret = null;
                    if (fragments.get(position) != null) {
                        ret = fragments.get(position);
                    }
                    return ret;
                } catch (Exception exc) {
                    return null;
                }
            default:
                try {
                    Fragment ret2 = null;
                    if (fragments.get(position) != null) {
                        ret2 = fragments.get(position);
                    }
                    return ret2;
                } catch (Exception exc2) {
                    return null;
                }
        }
    }

}
