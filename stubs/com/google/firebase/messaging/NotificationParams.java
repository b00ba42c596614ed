// Stand-in for Firebase Cloud Messaging's NotificationParams (firebase-messaging, whose real library contacts Google's servers): reads a message's notification keys.
package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * The notification part of a message's data. Keys are asked for as "gcm.n.*"; older senders wrote
 * "gcm.notification.*", which is read when the short key is absent, as the real class does.
 */
public class NotificationParams {
    private static final String PREFIX = "gcm.n.";
    private static final String OLD_PREFIX = "gcm.notification.";

    private final Bundle data;

    public NotificationParams(Bundle data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        this.data = new Bundle(data);
    }

    public String getString(String userFacingKey) {
        return data.getString(normalizePrefix(userFacingKey));
    }

    public boolean isNotification() {
        return "1".equals(getString(PREFIX + "e"));
    }

    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString(PREFIX + "e")) || "1".equals(data.getString(keyWithOldPrefix(PREFIX + "e")));
    }

    private String normalizePrefix(String key) {
        if (!data.containsKey(key) && key.startsWith(PREFIX)) {
            String old = keyWithOldPrefix(key);
            if (data.containsKey(old)) {
                return old;
            }
        }
        return key;
    }

    private static String keyWithOldPrefix(String key) {
        return key.startsWith(PREFIX) ? OLD_PREFIX + key.substring(PREFIX.length()) : key;
    }
}
