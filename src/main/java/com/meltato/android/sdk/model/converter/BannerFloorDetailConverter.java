/*
 * Converts a list of AdsFloorDetail to a JSON string and back with Gson. Any exception is caught,
 * so fromList returns an empty string and toList an empty list.
 */
package com.meltato.android.sdk.model.converter;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class BannerFloorDetailConverter {
    public final String fromList(List<AdsFloorDetail> value) {
        String json = "";
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<AdsFloorDetail>>() {
            }.getType();
            json = gson.toJson(value, type);
        } catch (Exception e) {
        }
        return json;
    }

    public final List<AdsFloorDetail> toList(String value) {
        List<AdsFloorDetail> data = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<AdsFloorDetail>>() {
            }.getType();
            // The anonymous TypeToken carries the List<AdsFloorDetail> type, so Gson builds
            // AdsFloorDetail items. Invalid JSON throws, is caught, and the empty list made above
            // is returned.
            List<AdsFloorDetail> parsed = gson.fromJson(value, type);
            // Gson yields null for empty input; the empty list is kept then
            if (parsed != null) {
                data = parsed;
            }
        } catch (Exception e) {
        }
        return data;
    }

}
