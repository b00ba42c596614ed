/*
 * AsyncTask that downloads the template category list for Image2ImageMoreActivity, parses it with
 * Gson and fills the activity's lists. doInBackground builds the URL from an optional id extra and
 * the saved language, then clears and refills recentItems and fills items only if it is empty.
 * onPostExecute, on the UI thread, creates or refreshes the pager adapter and schedules the
 * loading animation to hide. When recent items came back, it also opens the detail screen with
 * them. The String result is never read; only the state of the lists drives the UI.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.Package.AITemplateResponse;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import app.ui.CategoryPagerAdapter;

import java.lang.reflect.Type;
import android.view.View;

public final class WallpaperListLoader extends AsyncTask<String, Void, String> {
    /**
     * Fixed at the empty string, so the URLs built below carry no categoryId parameter.
     */
    public final String categoryId = "";
    /**
     * Raw response text from the download, which Gson parses below.
     */
    public String jsonResponse;
    public final Image2ImageMoreActivity activity;

    public WallpaperListLoader(Image2ImageMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... params) {
        // With no host activity, nothing is downloaded and isLoaded is cleared, so a later load
        // can run again.
        if (this.activity.activity == null) {
            this.activity.isLoaded = Boolean.FALSE;
            return null;
        }
        String idVal = "";
        // The id is used only when the intent has extras and the value is non-null and non-empty;
        // otherwise idVal stays empty.
        if (this.activity.activity.getIntent() != null && this.activity.activity.getIntent().getExtras() != null && this.activity.activity.getIntent().getExtras().getString(RemoteConfig.idKey) != null && this.activity.activity.getIntent().getExtras().getString(RemoteConfig.idKey) != null && !this.activity.activity.getIntent().getExtras().getString(RemoteConfig.idKey).equals("")) {
            idVal = this.activity.activity.getIntent().getExtras().getString(RemoteConfig.idKey);
        }
        // For example, with id 42 and saved language "fr" the URL is aiTemplateUrl +
        // "?version=13.0&page=1&Id=42&app_language=fr"; without an id the Id parameter is left
        // out.
        if (!idVal.equals("")) {
            if (this.categoryId.equals("")) {
                Image2ImageMoreActivity host = this.activity.activity;
                StringBuilder append = new StringBuilder().append(RemoteConfig.aiTemplateUrl).append("?version=13.0&page=1&Id=").append(idVal).append("&app_language=");
                // The language comes from preferences under "languages" and falls back to "en".
                String language = PrefManager.getString(this.activity.activity, "languages", "en");
                this.jsonResponse = AppUtils.downloadText(host, append.append(language).toString());
            } else {
                Image2ImageMoreActivity host = this.activity.activity;
                StringBuilder append = new StringBuilder().append(RemoteConfig.aiTemplateUrl).append("?version=13.0&categoryId=").append(this.categoryId).append("&page=1&Id=").append(idVal).append("&app_language=");
                String language = PrefManager.getString(this.activity.activity, "languages", "en");
                this.jsonResponse = AppUtils.downloadText(host, append.append(language).toString());
            }
        } else if (this.categoryId.equals("")) {
            Image2ImageMoreActivity host = this.activity.activity;
            StringBuilder append = new StringBuilder().append(RemoteConfig.aiTemplateUrl).append("?version=13.0&page=1&app_language=");
            String language = PrefManager.getString(this.activity.activity, "languages", "en");
            this.jsonResponse = AppUtils.downloadText(host, append.append(language).toString());
        } else {
            Image2ImageMoreActivity host = this.activity.activity;
            StringBuilder append = new StringBuilder().append(RemoteConfig.aiTemplateUrl).append("?version=13.0&categoryId=").append(this.categoryId).append("&page=1&app_language=");
            String language = PrefManager.getString(this.activity.activity, "languages", "en");
            this.jsonResponse = AppUtils.downloadText(host, append.append(language).toString());
        }
        AITemplateResponse categoryResponses;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<AITemplateResponse>() {
            }.getType();
            // A null or malformed download fails here or at the success check below, and either
            // catch returns "" with items left as they were.
            categoryResponses = gson.fromJson(this.jsonResponse, type);
            // selectedItems is cleared only after a parse that did not throw.
            this.activity.selectedItems.clear();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        try {
            // recentItems is cleared before the success check, so a reply with success false
            // leaves it empty.
            this.activity.recentItems.clear();
            if (!categoryResponses.getSucess()) {
                return null;
            }
            if (categoryResponses.getNotification().size() > 0) {
                this.activity.recentItems.addAll(categoryResponses.getNotification());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        if (this.activity.items == null) {
            return null;
        }
        try {
            // Items are added only when the list is empty, so a second load does not duplicate
            // categories.
            if (this.activity.items.isEmpty()) {
                this.activity.items.addAll(categoryResponses.getCategoryArray());
            }
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        }
    }

    @Override
    public void onPostExecute(String result) {
        // Nothing happens when no items were loaded; in that case isLoaded is not cleared here
        // either.
        if (this.activity.items.size() != 0) {
            // The adapter and tab binding are created once; later loads only notify the existing
            // adapter.
            if (this.activity.categoryAdapter == null) {
                this.activity.categoryAdapter = new CategoryPagerAdapter(this.activity.getSupportFragmentManager(), this.activity.items, false, this.activity.activity, Boolean.TRUE);
                this.activity.viewPager.setAdapter(this.activity.categoryAdapter);
                this.activity.tabLayout.setupWithViewPager(this.activity.viewPager);
            } else {
                this.activity.categoryAdapter.notifyDataSetChanged();
            }
            // Kind 1 hides the loading animation 200 ms after the pager is populated.
            new Handler().postDelayed(new ResultHolder(this.activity, 1), 200L);
            this.activity.tabContainer.setVisibility(View.VISIBLE);
            if (this.activity.recentItems.size() > 0) {
                // Opens the detail screen with position 0, a catdata flag of true and the recent
                // items list.
                Intent i = new Intent(this.activity.activity, HomeWallpaperDetailActivity.class);
                i.putExtra("data", 0);
                i.putExtra("catdata", true);
                i.putExtra("array", this.activity.recentItems);
                this.activity.startActivity(i);
            }
            // Clears the flag that ResultHolder set before starting this loader.
            this.activity.isLoaded = Boolean.FALSE;
        }
    }
}
