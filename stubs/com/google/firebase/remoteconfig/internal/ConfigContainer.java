// Stand-in for Firebase Remote Config (firebase-config), which no registry serves: values come from one JSON file.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** A set of config values (key to string value) held as a JSONObject. */
public class ConfigContainer {

    /**
     * Holds only the config values, while the Firebase class also keeps a fetch time, A/B
     * experiments and personalization metadata.
     */
    private final JSONObject configsJson;

    private ConfigContainer(JSONObject configsJson) {
        this.configsJson = configsJson;
    }

    public JSONObject getConfigs() {
        return configsJson;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private JSONObject builderConfigsJson = new JSONObject();

        private Builder() {
        }

        public Builder replaceConfigsWith(Map<String, String> configsMap) {
            this.builderConfigsJson = new JSONObject(configsMap);
            return this;
        }

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(builderConfigsJson.toString()));
        }
    }
}
