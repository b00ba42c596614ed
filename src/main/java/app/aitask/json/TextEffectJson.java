/*
 * Wraps one JSON object and reads three keys leniently. A missing "nophoto" or "sd_ai_task" gives
 * "0", and a failed read of either also gives "0". "texteffect" is read as text, parsed as an
 * array, and each element is re-wrapped as its own TextEffectJson.
 */
package app.aitask.json;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TextEffectJson extends JSONObject {

   public TextEffectJson(String json) throws JSONException {
      super(json);
   }

   public String getNoPhoto() {
      String obj = "0";
      try {
         if (this.has("nophoto")) {
            obj = this.getString("nophoto");
         }
      } catch (Exception e) {
		  e.printStackTrace();
	  }

      return obj;
   }

   public String getSdAiTask() {
      try {
         return this.getString("sd_ai_task");
      } catch (JSONException e) {
		  e.printStackTrace();
	  }
      return "0";
   }

   public ArrayList getTextEffects() {
      ArrayList<TextEffectJson> list = new ArrayList();

      try {
         // The string form of the array is parsed again here, so a bad or missing value lands in
         // the catch and the empty list is returned.
         JSONArray array = new JSONArray(this.getString("texteffect"));
         if (array.length() > 0) {
            list = new ArrayList();

            for(int i = 0;i < array.length();i++) {
			  list.add(new TextEffectJson(array.getJSONObject(i).toString()));
            }
         }
      } catch (Exception e) {
	      e.printStackTrace();
      }

      return list;
   }
}
