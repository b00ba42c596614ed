/*
 * Runnable whose taskId picks one of three jobs for TabsFragment. Id 0 runs on a background
 * thread: when the fragment has no items, it parses the tab list saved under key_tab in
 * PreferenceHelper with Gson into CategoryArray entries, fills items, and posts id 2 to the UI
 * thread. Id 1 only hides MainActivity's loading view. Any other id, posted as 2, binds items to
 * the pager or shows the empty layout. The fragment's loaded flag is the shared guard: it is reset
 * on a parse failure and after a successful bind, which lets loadTabs start another id 0 task.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Package.CategoryArray;
import imagine.ai.art.photo.image.generator.PreferenceHelper;
import imagine.ai.art.photo.image.generator.R;
import app.ads.DispatchRunnable;
import app.ui.CategoryPagerAdapter;

import java.lang.reflect.Type;
import java.util.List;

public final class TabLoadTask implements Runnable {
    public final int taskId;
    public final TabsFragment owner;

    public TabLoadTask(TabsFragment owner, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0: {
                TabsFragment fragment = owner;
                if (fragment.items.isEmpty()) {
                    // loadTabs marked it loaded before starting this thread, so a repeated loadTabs
                    // doesn't start another. It is reset on failure so retry can run again.
                    fragment.loaded = true;
                    try {
                        Type tabType = new TypeToken<List<CategoryArray>>() {
                        }.getType();
                        // The TypeToken carries the generic List<CategoryArray> type through
                        // erasure so Gson can build typed elements. Any failure here, including a
                        // null or malformed saved string, jumps to the catch.
                        List<CategoryArray> tabs = new Gson().fromJson(PreferenceHelper.getInstance(fragment.activity).getString(fragment.getString(R.string.key_tab)), tabType);

                        fragment.tabTitles.clear();

                        fragment.tabIds.clear();

                        // Items are only added to an empty list, so a second parse cannot
                        // duplicate the tabs.
                        if (fragment.items != null && fragment.items.isEmpty()) {
                            fragment.items.addAll(tabs);
                        }

                        fragment.activity.runOnUiThread(new TabLoadTask(fragment, 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                        fragment.loaded = false;
                        // The UI step still runs after a failure. With items still empty it shows
                        // the empty layout so the retry button is reachable.
                        fragment.activity.runOnUiThread(new TabLoadTask(fragment, 2));
                    }
                } else {
                    fragment.activity.runOnUiThread(new DispatchRunnable(this, 8));
                }
                break;
            }
            case 1:
                if (MainActivity.loadingView != null) {
                    MainActivity.loadingView.setVisibility(View.GONE);
                }
                break;
            default: {
                TabsFragment fragment2 = owner;
                if (fragment2.items.isEmpty()) {
                    fragment2.emptyLayout.setVisibility(View.VISIBLE);
                    if (MainActivity.loadingView != null) {
                        MainActivity.loadingView.setVisibility(View.GONE);
                    }
                } else {
                    fragment2.emptyLayout.setVisibility(View.GONE);
                    if (fragment2.emptyLayout != null) {
                        fragment2.emptyLayout.setVisibility(View.GONE);
                    }
                    // The pager adapter and tab binding are created once. Later runs only notify
                    // the existing adapter of the changed items.
                    if (fragment2.pagerAdapter == null) {
                        fragment2.pagerAdapter = new CategoryPagerAdapter(fragment2.getChildFragmentManager(), fragment2.items, false, fragment2.activity, false);
                        fragment2.viewPager.setAdapter(fragment2.pagerAdapter);
                        fragment2.tabLayout.setupWithViewPager(fragment2.viewPager);
                    } else {
                        fragment2.pagerAdapter.notifyDataSetChanged();
                    }
                    if (MainActivity.loadingView != null) {
                        MainActivity.loadingView.setVisibility(View.GONE);
                    }
                    // Clearing loaded lets the next loadTabs start a new id 0 task, which finds
                    // items already filled and takes the dispatch branch.
                    fragment2.loaded = false;

                    fragment2.progressView.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
