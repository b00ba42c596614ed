// Stand-in for Firebase Remote Config (firebase-config), which no registry serves: values come from one JSON file.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * The "console" is the flat JSON object in the file named by the system property
 * {@code standin.remoteconfig} (default {@code stubs/remote_config.json}, relative to the working
 * directory). A fetch re-reads that file; string, number and boolean values are taken as their
 * text, objects and arrays as their JSON text (the console's JSON type), and {@code ${port}} in a
 * value becomes the system property {@code standin.port} (default 8808).
 */
public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    // The same patterns the real ConfigGetParameterHandler uses.
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private volatile Map<String, String> activeValues = Collections.emptyMap();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis = -1;
    private final List<ConfigUpdateListener> updateListeners = new CopyOnWriteArrayList<>();

    /**
     * Unlike the real one, this does not need the default FirebaseApp, so it works before
     * initializeApp.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Re-reads the values file and makes its content the active values. As in the real SDK, a call
     * within the minimum fetch interval of the last fetch does not fetch again and gives false
     * (nothing new to activate); a file that cannot be read fails the task and keeps the active
     * values.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        long intervalMillis = settings.getMinimumFetchIntervalInSeconds() * 1000L;
        if (lastFetchMillis >= 0 && now - lastFetchMillis < intervalMillis) {
            return Tasks.forResult(false);
        }
        Map<String, String> fetched;
        try {
            // The file is read on the calling thread, and the task is complete on return; the real
            // fetch runs in the background over the network.
            fetched = readValuesFile();
        } catch (IOException e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Fetch failed: " + e.getMessage(), e));
        }
        lastFetchMillis = now;
        Map<String, String> previous = activeValues;
        activeValues = Collections.unmodifiableMap(fetched);
        notifyUpdatedKeys(previous, fetched);
        return Tasks.forResult(true);
    }

    /**
     * This stub has no setDefaultsAsync, so a key that is not in the file always gives the static
     * default; the real SDK would return the in-app default instead.
     */
    public String getString(String key) {
        String value = activeValues.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String value = activeValues.get(key);
        if (value != null) {
            if (TRUE_REGEX.matcher(value).matches()) {
                return true;
            }
            if (FALSE_REGEX.matcher(value).matches()) {
                return false;
            }
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        String value = activeValues.get(key);
        if (value != null) {
            try {
                return Long.valueOf(value);
            } catch (NumberFormatException e) {
                // falls through to the static default, as the real SDK does
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> entry : activeValues.entrySet()) {
            all.put(entry.getKey(), new Value(entry.getValue(), VALUE_SOURCE_REMOTE));
        }
        return all;
    }

    /**
     * The listener hears, on the main thread, of every later fetch that changed values: the keys
     * added, removed or changed since the values active before it.
     */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        // Nothing watches the file: listeners hear only of the app's own fetchAndActivate calls,
        // while the real SDK keeps a real-time connection open and fetches on its own when the
        // server's values change.
        updateListeners.add(listener);
        return () -> updateListeners.remove(listener);
    }

    private void notifyUpdatedKeys(Map<String, String> previous, Map<String, String> current) {
        Set<String> updated = new HashSet<>();
        for (Map.Entry<String, String> entry : current.entrySet()) {
            if (!Objects.equals(entry.getValue(), previous.get(entry.getKey()))) {
                updated.add(entry.getKey());
            }
        }
        for (String key : previous.keySet()) {
            if (!current.containsKey(key)) {
                updated.add(key);
            }
        }
        if (updated.isEmpty()) {
            return;
        }
        ConfigUpdate update = ConfigUpdate.create(Collections.unmodifiableSet(updated));
        for (ConfigUpdateListener listener : updateListeners) {
            TaskExecutors.MAIN_THREAD.execute(() -> listener.onUpdate(update));
        }
    }

    private static Map<String, String> readValuesFile() throws IOException {
        String path = System.getProperty("standin.remoteconfig", "stubs/remote_config.json");
        String port = System.getProperty("standin.port", "8808");
        JsonElement root;
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader);
        } catch (JsonParseException e) {
            throw new IOException(path + ": " + e.getMessage(), e);
        }
        if (!root.isJsonObject()) {
            throw new IOException(path + ": not a JSON object");
        }
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : ((JsonObject) root).entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonNull()) {
                continue;
            }
            String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
            values.put(entry.getKey(), text.replace("${port}", port));
        }
        return values;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
