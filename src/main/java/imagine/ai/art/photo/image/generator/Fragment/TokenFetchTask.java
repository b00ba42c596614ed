/*
 * Downloads the template list for the owner's current page, caches a successful response in
 * preferences and then asks the owner to load its templates. Every path through doInBackground
 * ends in loadTemplates. It is called directly, or, when the owner's activity is null, through
 * onPostExecute on the UI thread after an empty-string result.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.Package.AITemplateResponse;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import java.lang.reflect.Type;

public final class TokenFetchTask extends AsyncTask<String, Void, String> {
    public final TemplateFragment owner;
    public String responseJson;

    public TokenFetchTask(TemplateFragment owner) {
        this.owner = owner;
    }

    @Override
    public String doInBackground(String... strings) {
        if (owner.activity == null) return "";

        // With mode 2 and language en the query ends
        // ?version=13.0&categoryId=-1&page=2&app_language=en.
        String webUrl = RemoteConfig.txt2ImgAiTemplateUrl + "?version=13.0&categoryId=-1&page=" + owner.mode + "&app_language="
                + PrefManager.getString(owner.activity, "languages", "en");
        responseJson = AppUtils.downloadText(owner.activity, webUrl);
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<AITemplateResponse>() {}.getType();
            // A null download makes Gson return null, so getSucess throws below and the catch
            // still calls loadTemplates.
            AITemplateResponse parsedResponse = gson.fromJson(responseJson, listType);

            if (owner.mode != 1) {
                owner.records.size();
            }

            // An empty result makes onPostExecute reload the templates
            if (owner.activity == null) {
                return "";
            }
            if (parsedResponse.getSucess()) {
                Gson gsontemp = new Gson();
                String responseJsonPrefs = gsontemp.toJson(parsedResponse);
                // A response with no records caches an empty string instead of the JSON.
                PrefManager.SaveString(owner.activity, "Tx2imgTemplatesLocalJson", parsedResponse.getRecords().size() <= 0 ? "" : responseJsonPrefs);
            }

            if (owner.activity == null) {
                return "";
            }
            // Runs on the worker thread, not the UI thread.
            owner.loadTemplates();
        } catch (Exception e) {
            owner.loadTemplates();
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(String s) {
        if (s != null && s.equals("")) {
            owner.loadTemplates();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
