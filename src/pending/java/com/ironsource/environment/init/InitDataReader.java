/*
 * Reads a fixed set of init values by passing the InitKeys list to a GlobalDataReader and
 * returning the JSON object it builds, after a not-null check on that result.
 */
package com.ironsource.environment.init;

import com.ironsource.environment.data.GlobalDataReader;

import checks.CheckUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitDataReader {
    private final ArrayList<String> initKeys;
    private final GlobalDataReader globalDataReader;

    public InitDataReader() {
        // Copies the keys into a new list owned by this reader.
        this.initKeys = new ArrayList<>(new InitKeys().keys);
        globalDataReader = new GlobalDataReader();
    }

    public final JSONObject readInitData() throws JSONException {
        JSONObject data = globalDataReader.getDataByKeys(initKeys);
        CheckUtils.checkNotNullResult(data, "mGlobalDataReader.getDataByKeys(mInitKeyList)");
        return data;
    }
}
