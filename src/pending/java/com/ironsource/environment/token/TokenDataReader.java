/*
 * Fetches token values for the TokenKeys keys through a GlobalDataReader, then replaces the nested
 * "md" entry with its MetadataFormatter output before returning the same JSON object.
 */
package com.ironsource.environment.token;

import com.ironsource.environment.data.GlobalDataReader;

import checks.CheckUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenDataReader {
    public final String[] tokenKeys;
    public final GlobalDataReader globalDataReader;

    public TokenDataReader() {
        this.tokenKeys = TokenKeys.getKeys();
        this.globalDataReader = new GlobalDataReader();
    }

    public final JSONObject readTokenData() throws JSONException {
        JSONObject data = globalDataReader.getDataByKeys(tokenKeys);
        CheckUtils.checkNotNullResult(data, "mGlobalDataReader.getDataByKeys(mTokenKeyList)");
        return processMetaData(data);
    }

    /**
     * Changes and returns the given object itself; if the formatter yields null, the original "md"
     * value, or its absence, is left as it was.
     */
    public static JSONObject processMetaData(JSONObject data) throws JSONException {
        JSONObject metadata = com.ironsource.environment.data.MetadataFormatter.format(data.optJSONObject("md"));
        if (metadata != null) {
            data.put("md", metadata);
        }

        return data;
    }
}
