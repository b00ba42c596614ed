/*
 * Background loader for the text-to-image template screen. doInBackground builds a template-list
 * query from an optional id extra, an optional categoryId and the stored language, downloads the
 * text, parses it with Gson and refills the activity's lists. onPostExecute then shows the
 * category tabs or opens a detail screen. The result string is data when the reply reports failure
 * and null otherwise, including after a parse error.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.Package.AITemplateResponse;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import app.ui.CategoryPagerAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class TemplateLoadTask extends AsyncTask<String, Integer, String> {
    public final ActivityMoreTextToImage activity;
    public final String categoryId;
    /**
     * url holds the downloaded response text rather than an address, and that text is the Gson
     * input.
     */
    public String url;

    public TemplateLoadTask(ActivityMoreTextToImage activity) {
        this.activity = activity;
        this.categoryId = "";
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(String... strings) {
        ActivityMoreTextToImage moreTextToImage = activity;
        // A finishing activity makes the method return null at once, and onPostExecute still runs
        // with the lists as they are.
        if (moreTextToImage.isFinishing()) return null;
        String id = "";
        // The extra stored under RemoteConfig.idKey counts only when it is present and non-empty;
        // otherwise id stays empty and the query leaves out Id.
        if (moreTextToImage.getIntent() != null && moreTextToImage.getIntent().getExtras() != null) {
            Bundle extras = moreTextToImage.getIntent().getExtras();
            String ID = RemoteConfig.idKey;
            if (extras.getString(ID) != null && !moreTextToImage.getIntent().getExtras().getString(ID).equals(""))
                id = moreTextToImage.getIntent().getExtras().getString(ID);
        }
        // Four query variants come from whether id and categoryId are set; for example, id 42 with
        // no category and no stored language gives ?version=13.0&page=1&Id=42&app_language=en.
        if (!id.equals("")) {
            if (categoryId.equals(""))
                url = AppUtils.downloadText(moreTextToImage, RemoteConfig.txt2ImgAiTemplateUrl +
                        "?version=13.0&page=1&Id=" + id + "&app_language=" + PrefManager.getString(moreTextToImage, "languages", "en"));
            else
                url = AppUtils.downloadText(moreTextToImage, RemoteConfig.txt2ImgAiTemplateUrl
                        + "?version=13.0&categoryId=" + categoryId + "&page=1&Id="
                        + id + "&app_language=" + PrefManager.getString(moreTextToImage, "languages", "en"));
        } else {
            if (categoryId.equals(""))
                url = AppUtils.downloadText(moreTextToImage, RemoteConfig.txt2ImgAiTemplateUrl
                        + "?version=13.0&page=1&app_language=" + PrefManager.getString(moreTextToImage, "languages", "en"));
            else
                url = AppUtils.downloadText(moreTextToImage, RemoteConfig.txt2ImgAiTemplateUrl
                        + "?version=13.0&categoryId=" + categoryId + "&page=1&app_language=" + PrefManager.getString(moreTextToImage, "languages", "en"));
        }
        try {
            Gson gson = new Gson();
            // The type token from the activity supplies the generic type Gson needs to build the
            // AITemplateResponse.
            Type type = new ActivityMoreTextToImage$call_wallpaper_list$1().getType();
            AITemplateResponse wallpaperModel = gson.fromJson(url, type);
            // secondList and thirdList are cleared before the success check, so a failed reply
            // leaves them empty, while firstList keeps its contents.
            moreTextToImage.secondList.clear();
            ArrayList itemList = moreTextToImage.thirdList;
            itemList.clear();
            // A reply whose success flag is false returns data, which makes onPostExecute skip all
            // UI work.
            if (!wallpaperModel.getSucess()) {
                return "data";
            }
            // The notification items become thirdList, which later decides whether a detail screen
            // opens.
            if (wallpaperModel.getNotification().size() > 0)
                itemList.addAll(wallpaperModel.getNotification());
            ArrayList categoryList = moreTextToImage.firstList;
            if (categoryList != null) {
                // Categories are added only to an empty firstList, so later runs keep the first
                // set that was loaded.
                if (categoryList.isEmpty())
                    categoryList.addAll(wallpaperModel.getCategoryArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(String s) {
        // UI work runs only when the result is null and categoryId is empty.
        if (s == null && categoryId.equals("")) {
            ActivityMoreTextToImage moreTextToImage = activity;
            if (moreTextToImage.firstList.size() > 0) {
                ViewPager viewPager = moreTextToImage.viewPager;
                moreTextToImage.container.setVisibility(View.VISIBLE);
                // A new CategoryPagerAdapter over firstList is attached on each run, the tabs are
                // tied to the pager, and then the static progressContainer is hidden.
                CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(moreTextToImage.getSupportFragmentManager(), moreTextToImage.firstList, true, moreTextToImage, Boolean.TRUE);
                viewPager.setAdapter(categoryPagerAdapter);
                moreTextToImage.tabLayout.setupWithViewPager(viewPager);
                ActivityMoreTextToImage.progressContainer.setVisibility(View.GONE);
            }
            ArrayList itemList = moreTextToImage.thirdList;
            // If there are notification items, HomeWallpaperDetailActivity opens with index 0,
            // catdata set to true and the list; the list goes through the Serializable overload of
            // putExtra, so its elements must be serializable.
            if (itemList.size() > 0) {
                Intent intent = new Intent(moreTextToImage, HomeWallpaperDetailActivity.class);
                intent.putExtra("data", 0);
                intent.putExtra("catdata", true);
                intent.putExtra("array", itemList);
                moreTextToImage.startActivity(intent);
            }
        }
    }
}
