/*
 * Handles push messages and token updates for the app. A message is shown as a notification only
 * if its notification part has tag "0" and task notifications are not muted. Otherwise nothing is
 * posted, and the app's existing notifications may be cleared depending on two flags on
 * MyApp.instance. A posted notification opens SteadyAIFirebaseActivity with the message's TaskId.
 * New tokens are saved to preferences, and the base service is given SplashActivity as its splash
 * class.
 */
package imagine.ai.art.photo.image.generator.services;

import imagine.ai.art.photo.image.generator.Activity.KeyguardHelper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat.Builder;

import com.meltato.android.sdk.core.fcm.BaseIkFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIFirebaseActivity;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import imagine.ai.art.photo.image.generator.R;

public class FirebaseMessageReceiver extends BaseIkFirebaseMessagingService {
    @Override
    public final void handleIntentSdk(Intent intent) {
        super.handleIntentSdk(intent);
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String title;
        // Only notifications tagged "0" are posted locally
        if (remoteMessage.getNotification() == null || remoteMessage.getNotification().getTag() == null || !remoteMessage.getNotification().getTag().equals("0")) {
            // For untagged or other-tagged messages, existing notifications are cleared only when
            // notifications are disallowed. In both branches the message itself is dropped.
            if (!MyApp.instance.allowNotifications) {
                ((NotificationManager) getSystemService("notification")).cancelAll();
                return;
            }
            return;
        }
        if (MyApp.instance.muteTaskNotifications) {
            ((NotificationManager) getSystemService("notification")).cancelAll();
            return;
        }
        String string = getResources().getString(R.string.app_name);
        // Falls back to the app name when the payload has no title.
        if (remoteMessage.getNotification() == null || remoteMessage.getNotification().getTitle() == null) {
            title = string;
        } else {
            title = remoteMessage.getNotification().getTitle();
        }
        // getNotification() cannot be null here, because the tag check above already required it.
        String body = remoteMessage.getNotification().getBody();
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        Intent intent = new Intent(this, SteadyAIFirebaseActivity.class);
        // TaskId comes from the data payload, not the notification part. A missing key puts a null
        // extra.
        intent.putExtra("TaskId", remoteMessage.getData().get("TaskId"));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its TaskId is
        // replaced by the latest message.
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 1140850688 | PendingIntent.FLAG_UPDATE_CURRENT);
        Builder builder = new Builder(this, "channel_id");
        builder.setSmallIcon(R.drawable.ic_notification_small);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setPriority(0);
        builder.setContentIntent(activity);
        builder.setAutoCancel(true);
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(KeyguardHelper.createChannel());
        }
        // The fixed id 10 makes each new notification replace the previous one instead of
        // stacking.
        notificationManager.notify(10, builder.build());
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        // Saved under the "FCMToken" key each time the token is refreshed.
        PrefManager.SaveString(MyApp.instance, "FCMToken", token);
    }

    @Override
    public final Class splashActivityClass() {
        // Returned to the base service, which asks for the splash class.
        return SplashActivity.class;
    }
}
