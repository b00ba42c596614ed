/*
 * Converts a list of OtAdFDto to a JSON string and back with Gson. Every exception is caught, so
 * on failure fromList returns an empty string and toList an empty list.
 */
package com.meltato.android.sdk.model.converter;

import com.meltato.android.sdk.model.dto.OtAdFDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class OpenAdDtoConverter {

    public final String fromList(List<OtAdFDto> list) {
        String json = "";
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<OtAdFDto>>() {
            }.getType();
            json = gson.toJson(list, type);
        } catch (Exception e) {
        }
        return json;
    }

    public final List<OtAdFDto> toList(String data) {
        List<OtAdFDto> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<OtAdFDto>>() {
            }.getType();
            // The TypeToken keeps the element type OtAdFDto for Gson. A syntax error such as an
            // unclosed array is caught, and the empty list is returned.
            List<OtAdFDto> parsed = gson.fromJson(data, type);
            // Gson yields null for empty input; the empty list is kept then
            if (parsed != null) {
                list = parsed;
            }
        } catch (Exception e) {
        }
        return list;
    }

}
