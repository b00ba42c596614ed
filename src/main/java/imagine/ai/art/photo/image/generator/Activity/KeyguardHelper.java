/*
 * Static wrappers around framework calls for keyguard dismissal, autofill, notification channels
 * and receiver registration. Each method forwards to a single platform call with fixed arguments,
 * so callers keep the newer APIs out of their own code. The class is abstract and has only static
 * members, so it is never instantiated.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.view.View;
import android.view.autofill.AutofillManager;

import android.content.BroadcastReceiver;

public abstract class KeyguardHelper {
    public static void dismissKeyguard(KeyguardManager keyguardManager, Activity activity) {
        // The null callback means the caller is not told whether dismissal succeeded or was
        // cancelled.
        keyguardManager.requestDismissKeyguard(activity, null);
    }

    public static AutofillManager.AutofillCallback asAutofillCallback(Object callback) {
        // Plain cast, so any object that is not an AutofillCallback throws ClassCastException.
        return (AutofillManager.AutofillCallback) callback;
    }

    public static void markImportantForAutofill(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static NotificationChannel createChannel() {
        // Builds a high-importance channel with id "channel_id"; createDefaultChannel uses a
        // different id, "default", so the two make separate channels.
        return new NotificationChannel("channel_id", "Channel Name", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("Default notification channel");
    }

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("default", "Default", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
