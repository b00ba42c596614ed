/*
 * Converts a list of OpenAdsItemDetails to a JSON string and back with Gson. Failures are
 * swallowed, so fromList yields an empty string and toList an empty list.
 */
package com.meltato.android.sdk.model.converter;

import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class OpenAdsDetailConverter {
    public final String fromList(List<OpenAdsItemDetails> value) {
        String json = "";
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<OpenAdsItemDetails>>() {
            }.getType();
            json = gson.toJson(value, type);
        } catch (Exception e) {
        }
        return json;
    }

    public final List<OpenAdsItemDetails> toList(String value) {
        List<OpenAdsItemDetails> data = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<OpenAdsItemDetails>>() {
            }.getType();
            // The TypeToken's captured List<OpenAdsItemDetails> type is what tells Gson the
            // element class. Malformed JSON throws here, is caught, and leaves the empty list.
            List<OpenAdsItemDetails> parsed = gson.fromJson(value, type);
            // Gson yields null for empty input; the empty list is kept then
            if (parsed != null) {
                data = parsed;
            }
        } catch (Exception e) {
        }
        return data;
    }

}
