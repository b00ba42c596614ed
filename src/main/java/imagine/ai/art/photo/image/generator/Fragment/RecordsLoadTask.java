/*
 * Fetches one page of template records off the UI thread for a RecordsFragment and appends it to
 * the fragment's list. doInBackground picks a text-to-image or image-to-image URL, downloads and
 * parses the JSON, and builds the new entries in pendingRecords, adding ad placeholders for
 * non-pro users. onPostExecute then appends those entries on the UI thread, refreshes the adapter
 * and hides the loading views. The task shares the fragment's paging state (pageNumber, loading,
 * firstLoad, adPosition, adCounter, cachedRecords) and reports its outcome as a String.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.Activity.ActivityMoreTextToImage;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Package.AITemplateResponse;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.ads.DispatchRunnable;
import imagine.ai.art.photo.image.generator.R;

public final class RecordsLoadTask extends AsyncTask {
    public String responseJson;
    public final RecordsFragment fragment;
    public String categoryId;
    public int page;
    public Boolean isRefresh;
    /**
     * Entries for this page are staged here in the background and added to fragment.records only
     * in onPostExecute, so the list the adapter reads changes on the UI thread alone.
     */
    private final ArrayList pendingRecords = new ArrayList();

    public RecordsLoadTask(RecordsFragment recordsFragment, String categoryId, int page, Boolean isRefresh) {
        this.fragment = recordsFragment;
        this.categoryId = "";
        this.page = 0;
        this.isRefresh = Boolean.FALSE;
        this.categoryId = categoryId;
        this.page = page;
        this.isRefresh = isRefresh;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        String str = "";
        try {
            Activity activity = this.fragment.activity;
            // Without an activity (not attached yet) nothing is fetched: the page is given back,
            // loading is cleared and "" is returned.
            if (activity == null) {
                this.fragment.pageNumber--;
                this.fragment.loading = false;
                return str;
            }
            // Posted to the UI thread because views may only be changed there; on a refresh it
            // hides the fragment's loading animation.
            activity.runOnUiThread(new UiUpdateRunnable(this, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // There are four URLs: the text-to-image or image-to-image endpoint, each with or without
        // category and page. For categoryId 12 and page 2 in image-to-image mode, the query is
        // ?version=13.0&categoryId=12&page=2&app_language= followed by the stored languages
        // preference, or en when none is stored.
        if (this.fragment.textToImage) {
            if (this.categoryId.equals("")) {
                this.responseJson = AppUtils.downloadText(this.fragment.activity, RemoteConfig.txt2ImgAiTemplateUrl + "?version=13.0&app_language=" + PrefManager.getString(this.fragment.activity, "languages", "en"));
            } else {
                AppCompatActivity appCompatActivity = this.fragment.activity;
                this.responseJson = AppUtils.downloadText(appCompatActivity, RemoteConfig.txt2ImgAiTemplateUrl + "?version=13.0&categoryId=" + this.categoryId + "&page=" + this.page + "&app_language=" + PrefManager.getString(this.fragment.activity, "languages", "en"));
            }
        } else if (this.categoryId.equals("")) {
            this.responseJson = AppUtils.downloadText(this.fragment.activity, RemoteConfig.aiTemplateUrl + "?version=13.0&app_language=" + PrefManager.getString(this.fragment.activity, "languages", "en"));
        } else {
            AppCompatActivity appCompatActivity2 = this.fragment.activity;
            this.responseJson = AppUtils.downloadText(appCompatActivity2, RemoteConfig.aiTemplateUrl + "?version=13.0&categoryId=" + this.categoryId + "&page=" + this.page + "&app_language=" + PrefManager.getString(this.fragment.activity, "languages", "en"));
        }
        try {
            Gson gson = new Gson();
            Type type = new HomeFragment$call_wallpaper_list$2().getType();
            // An empty body skips parsing, so str stays "" and onPostExecute adds nothing.
            if (!this.responseJson.equals("")) {
                AITemplateResponse response = (AITemplateResponse) gson.fromJson(this.responseJson, type);
                // An unsuccessful response ends paging. firstLoad is cleared and page 1 falls back
                // to 0. The swipe spinner is then stopped on the UI thread, or loading is cleared
                // directly when no activity is attached.
                if (!response.getSucess()) {
                    this.fragment.firstLoad = false;
                    if (this.fragment.pageNumber == 1) {
                        this.fragment.pageNumber = 0;
                    }
                    Activity activity2 = this.fragment.activity;
                    if (activity2 == null) {
                        this.fragment.loading = false;
                    } else {
                        activity2.runOnUiThread(new UiUpdateRunnable(this, 1));
                    }
                } else {
                    // adPosition marks where this page begins in fragment.records, before anything
                    // is added.
                    this.fragment.adPosition = this.fragment.records.size();
                    // The ad interval comes from preferences for each mode, with 6 when none is
                    // set. An interval of 0 makes the modulo below throw ArithmeticException; it
                    // is caught at the end and the page is dropped.
                    int interval = this.fragment.textToImage ? PrefManager.getInt(this.fragment.activity, this.fragment.getResources().getString(R.string.FREQUENCY_TEXTTOIMG), 6) : PrefManager.getInt(this.fragment.activity, this.fragment.getResources().getString(R.string.FREQUENCY_IMGTOIMG), 6);
                    this.fragment.cachedRecords = response.getRecords();
                    if (!IAPHelper.getIsPro(this.fragment.activity)) {
                        // insert an ad placeholder every `interval` records
                        int index = 0;
                        // adCounter lives on the fragment, so ad spacing carries across pages.
                        // With interval 6, adCounter at 0 and an empty first page, index 0 gets no
                        // ad because nothing is shown yet. The counter reaches 6 at index 6, so
                        // the page becomes r0 to r5, an ad, r6 to r11, an ad, and so on.
                        while (index < this.fragment.cachedRecords.size()) {
                            if (this.fragment.records.size() + this.pendingRecords.size() > 0) {
                                if (this.fragment.adCounter % interval == 0) {
                                    Records records = new Records();
                                    records.setAdItem(Boolean.TRUE);
                                    this.pendingRecords.add(records);
                                }
                            } else if (index != 0 && this.fragment.adCounter % interval == 0) {
                                Records records2 = new Records();
                                records2.setAdItem(Boolean.TRUE);
                                this.pendingRecords.add(records2);
                            }
                            this.fragment.adCounter++;
                            this.pendingRecords.add((Records) this.fragment.cachedRecords.get(index));
                            index++;
                        }
                    } else {
                        this.pendingRecords.addAll(this.fragment.cachedRecords);
                    }
                    // null tells onPostExecute that records are ready to be added.
                    str = null;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return str;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        if (str == null) {
            this.fragment.records.addAll(this.pendingRecords);
        }
        // The static progress views of MainActivity and ActivityMoreTextToImage are hidden
        // whatever the outcome, and so is the fragment's loadingLayout.
        View view = MainActivity.container;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View view2 = ActivityMoreTextToImage.progressContainer;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        if (this.fragment.loadingLayout != null) {
            this.fragment.loadingLayout.setVisibility(View.GONE);
        }
        if (str == null) {
            if (this.fragment.activity != null && !this.fragment.activity.isFinishing()) {
                if (this.fragment.swipeRefresh != null) {
                    this.fragment.swipeRefresh.setRefreshing(false);
                }
                if (this.fragment.adapter != null) {
                    // The first page redraws the whole list with notifyDataSetChanged; later pages
                    // are handed to a DispatchRunnable posted on the recycler view.
                    if (this.fragment.pageNumber == 1) {
                        this.fragment.adapter.notifyDataSetChanged();
                    } else {
                        this.fragment.recyclerView.post(new DispatchRunnable(this.fragment, 5));
                    }
                    if (this.fragment.records.size() == 0) {
                        this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        this.fragment.emptyLayout.setVisibility(View.GONE);
                    }
                    if (this.fragment.loadingLayout != null) {
                        this.fragment.loadingLayout.setVisibility(View.GONE);
                    }
                    if (MainActivity.container != null) {
                        MainActivity.container.setVisibility(View.GONE);
                    }
                    if (ActivityMoreTextToImage.progressContainer != null) {
                        ActivityMoreTextToImage.progressContainer.setVisibility(View.GONE);
                    }
                }
                this.fragment.loading = false;
            }
        } else if (this.fragment.records.size() == 0) {
            this.fragment.emptyLayout.setVisibility(View.VISIBLE);
        }
        // loading is cleared whatever the outcome, including when the activity is finishing.
        this.fragment.loading = false;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
