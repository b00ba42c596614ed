/*
 * Serializes a single BackUpAdsDto to JSON with Gson and parses it back. Exceptions are swallowed,
 * so callers get an empty string or a default-constructed dto instead of a failure.
 */
package com.meltato.android.sdk.model.converter;

import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.google.gson.Gson;

public final class BackupDetailConverter {
    public final String fromList(BackUpAdsDto value) {
        String json = "";
        try {
            Gson gson = new Gson();
            json = gson.toJson(value);
        } catch (Exception e) {
        }
        return json;
    }

    public final BackUpAdsDto toList(String value) {
        BackUpAdsDto data = new BackUpAdsDto();
        try {
            Gson gson = new Gson();
            // No TypeToken is needed because BackUpAdsDto is not generic, so the class literal is
            // enough.
            BackUpAdsDto parsed = gson.fromJson(value, BackUpAdsDto.class);
            // Gson yields null for empty input; the default dto is kept then
            if (parsed != null) {
                data = parsed;
            }
        } catch (Exception e) {
        }
        return data;
    }

}
