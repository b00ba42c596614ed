/*
 * Converts a list of AdsDetail to a JSON string and back with Gson. Both directions catch every
 * exception, so fromList falls back to an empty string and toList to an empty list.
 */
package com.meltato.android.sdk.model.converter;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class AdsDetailConverter {
    public final String fromList(List<AdsDetail> value) {
        String json = "";
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<AdsDetail>>() {
            }.getType();
            json = gson.toJson(value, type);
        } catch (Exception e) {
        }
        return json;
    }

    public final List<AdsDetail> toList(String value) {
        List<AdsDetail> data = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<AdsDetail>>() {
            }.getType();
            // The TypeToken keeps the List<AdsDetail> element type, so items come back as
            // AdsDetail. Malformed text such as "[" throws, is caught, and leaves the empty list.
            List<AdsDetail> parsed = gson.fromJson(value, type);
            // Gson yields null for empty input; the empty list is kept then
            if (parsed != null) {
                data = parsed;
            }
        } catch (Exception e) {
        }
        return data;
    }

}
