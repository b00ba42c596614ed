// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging, whose real library contacts Google's servers): one message's bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A received message as FirebaseMessagingService hands it over: its data pairs and its notification part. */
public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    /** The sender's key/value pairs: every string extra except the reserved ones ("google.*", "gcm.*", from, ...). */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    /** The notification part, or null when the message is data only. */
    public Notification getNotification() {
        if (notification == null && NotificationParams.isNotification(bundle)) {
            notification = new Notification(new NotificationParams(bundle));
        }
        return notification;
    }

    /**
     * This stub keeps only the title, body and tag; the real Notification also exposes icon,
     * image, channel id, click action, localization keys and more.
     */
    public static class Notification {
        private final String title;
        private final String body;
        private final String tag;

        Notification(NotificationParams params) {
            title = params.getString("gcm.n.title");
            body = params.getString("gcm.n.body");
            tag = params.getString("gcm.n.tag");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getTag() {
            return tag;
        }
    }
}
