/*
 * Serializes a SdkMediationDetail to JSON and parses it back with Gson.
 */
package com.meltato.android.sdk.model.converter;

import com.meltato.android.sdk.model.dto.SdkMediationDetail;
import com.google.gson.Gson;

public final class SdkMediationDetailConverter {
    public final String fromDto(SdkMediationDetail value) {
        String json = "";
        try {
            Gson gson = new Gson();
            json = gson.toJson(value);
        } catch (Exception e) {
        }
        return json;
    }

    public final SdkMediationDetail toDto(String value) {
        try {
            Gson gson = new Gson();
            // Unlike the list converters there is no fallback: empty input gives Gson's null, and
            // a parse failure also returns null, so callers must check for null.
            return gson.fromJson(value, SdkMediationDetail.class);
        } catch (Exception e) {
            return null;
        }
    }

}
