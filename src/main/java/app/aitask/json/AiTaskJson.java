package app.aitask.json;

import org.json.JSONObject;

/**
 * Adds nothing to JSONObject beyond a separate type name.
 */
public final class AiTaskJson extends JSONObject {

}
