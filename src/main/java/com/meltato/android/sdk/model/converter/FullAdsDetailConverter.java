/*
 * Converts an ArrayList of FullAdsDetails to JSON and back with Gson. Both methods catch every
 * exception and return an empty string or an empty ArrayList instead.
 */
package com.meltato.android.sdk.model.converter;

import com.meltato.android.sdk.model.dto.FullAdsDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class FullAdsDetailConverter {
    public final String fromList(ArrayList<FullAdsDetails> value) {
        String json = "";
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<FullAdsDetails>>() {
            }.getType();
            json = gson.toJson(value, type);
        } catch (Exception e) {
        }
        return json;
    }

    public final ArrayList<FullAdsDetails> toList(String value) {
        ArrayList<FullAdsDetails> data = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // The token names ArrayList rather than List, so the parsed value can be assigned to
            // the ArrayList return type. Invalid JSON falls back to the empty list created above.
            Type type = new TypeToken<ArrayList<FullAdsDetails>>() {
            }.getType();
            ArrayList<FullAdsDetails> parsed = gson.fromJson(value, type);
            // Gson yields null for empty input; the empty list is kept then
            if (parsed != null) {
                data = parsed;
            }
        } catch (Exception e) {
        }
        return data;
    }

}
