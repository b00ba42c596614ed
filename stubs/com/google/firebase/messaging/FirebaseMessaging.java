// Stand-in for Firebase Cloud Messaging (firebase-messaging), whose real library registers with Google's servers: token and topics kept on the device; deliver/refreshToken do what FCM's servers would (hand a message or a new token to the app's messaging service).
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The FCM entry point as the app calls it. There is no messaging server here: the registration token is made on
 * the device once and kept, and topic subscriptions are kept in the same preferences, so each task completes at
 * once. A topic name is checked as the real library checks it (a "/topics/" prefix is dropped).
 */
public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final String PREFS = "com.google.firebase.messaging.standin";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOPICS = "topics";
    private static final String TOPIC_PREFIX = "/topics/";
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private static FirebaseMessaging instance;

    private final SharedPreferences prefs;

    private FirebaseMessaging(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Like the real one, needs the default FirebaseApp (throws IllegalStateException before initializeApp). */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /** The device's registration token: made here once (random, URL-safe), then the same one each time. */
    public Task<String> getToken() {
        synchronized (prefs) {
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                SecureRandom random = new SecureRandom();
                byte[] id = new byte[16];
                byte[] secret = new byte[96];
                random.nextBytes(id);
                random.nextBytes(secret);
                int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
                token = Base64.encodeToString(id, flags) + ":" + Base64.encodeToString(secret, flags);
                prefs.edit().putString(KEY_TOKEN, token).apply();
                Log.d(TAG, "New local token made");
            }
            // The task is already complete on return; the real task completes only after a server
            // round trip and can fail.
            return Tasks.forResult(token);
        }
    }

    public Task<Void> subscribeToTopic(String topic) {
        return changeTopic(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return changeTopic(topic, false);
    }

    private Task<Void> changeTopic(String topic, boolean subscribe) {
        if (topic != null && topic.startsWith(TOPIC_PREFIX)) {
            topic = topic.substring(TOPIC_PREFIX.length());
        }
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            return Tasks.forException(new IllegalArgumentException(
                    "Invalid topic name: " + topic + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}."));
        }
        synchronized (prefs) {
            Set<String> topics = new HashSet<>(prefs.getStringSet(KEY_TOPICS, new HashSet<>()));
            if (subscribe ? topics.add(topic) : topics.remove(topic)) {
                prefs.edit().putStringSet(KEY_TOPICS, topics).apply();
            }
        }
        Log.d(TAG, (subscribe ? "Subscribed to topic " : "Unsubscribed from topic ") + topic);
        // The task succeeds at once, with no server call; the real subscription needs the network
        // and can fail.
        return Tasks.forResult(null);
    }

    /**
     * What FCM's servers do for a sent notification message: the app's messaging service (the one declared for
     * com.google.firebase.MESSAGING_EVENT) is started with the RECEIVE intent, notification keys as "gcm.n.*", the
     * data pairs as plain extras.
     */
    public static void deliver(Context context, String tag, String title, String body, Map<String, String> data) {
        // This stub starts the service directly every time; with real FCM, a notification message
        // that arrives while the app is in the background is shown by the system tray and does not
        // reach onMessageReceived.
        Intent intent = new Intent(FirebaseMessagingService.ACTION_REMOTE_INTENT);
        intent.putExtra("gcm.n.e", "1");
        intent.putExtra("gcm.n.tag", tag);
        intent.putExtra("gcm.n.title", title);
        intent.putExtra("gcm.n.body", body);
        for (Map.Entry<String, String> pair : data.entrySet()) {
            intent.putExtra(pair.getKey(), pair.getValue());
        }
        startService(context, intent);
    }

    /** What FCM does when it rotates the device's token: a new one is made and kept, and the messaging service is given it. */
    public void refreshToken(Context context) {
        synchronized (prefs) {
            prefs.edit().remove(KEY_TOKEN).commit();
        }
        Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN);
        intent.putExtra(FirebaseMessagingService.EXTRA_TOKEN, getToken().getResult());
        startService(context, intent);
    }

    private static void startService(Context context, Intent intent) {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        if (services.isEmpty()) {
            Log.w(TAG, "No service declared for com.google.firebase.MESSAGING_EVENT");
            return;
        }
        intent.setComponent(new ComponentName(context.getPackageName(), services.get(0).serviceInfo.name));
        context.startService(intent);
    }
}
