package app.aitask.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds nothing to JSONObject beyond a separate type name.
 */
public final class AiTaskJson extends JSONObject {

   public AiTaskJson() {
   }

   /** One element of a template's "textinputs" array, parsed from its JSON text. */
   public AiTaskJson(String json) throws JSONException {
      super(json);
   }
}
