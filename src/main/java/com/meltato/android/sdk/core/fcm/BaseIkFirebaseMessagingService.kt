/*
 * Overrides handleIntent so that every intent first goes through handleIntentSdk. That method
 * stores the splash class in NotificationHelper and, for a receive intent with extras, blocks
 * while the NotificationDataBuilder coroutine turns the extras into a map. A non-null map is
 * passed to AdLaunchSuspendLambda on the service's own scope and bypasses Firebase's default
 * handling. Every other outcome falls back to FirebaseMessagingService.handleIntent.
 * handleNotification, reached directly or through loadBitmap and the handleIntent overload, posts
 * a notification whose tap carries the data and the splash class name to IkmASideC.
 */
package com.meltato.android.sdk.core.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.NotificationParams
import com.google.sdk_bmik.AdLaunchSuspendLambda
import com.google.sdk_bmik.DebugLog
import com.google.sdk_bmik.NotificationDataBuilder
import com.google.sdk_bmik.NotificationHelper
import com.meltato.android.sdk.activity.IkmASideC
import com.meltato.android.sdk.core.SDKDataHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The SDK's base of the app's FCM service. Every intent the service receives goes through
 * handleIntentSdk: a push message of the SDK's own (its data flattened by NotificationDataBuilder)
 * goes through AdLaunchSuspendLambda's rules (country, IAP, install days) and is posted as the SDK
 * notification (handleNotification; its image through BitmapLoadTarget), which opens the side screen (IkmASideC) and from there the
 * app's splash; any other intent (the app's messages, new tokens) is handled by Firebase as usual,
 * which calls onMessageReceived / onNewToken.
 */
abstract class BaseIkFirebaseMessagingService : FirebaseMessagingService() {

    /** The app's launcher screen, opened from the SDK's notifications. */
    abstract fun splashActivityClass(): Class<*>?

    /** Scope of the SDK's notification coroutines (the image load's BitmapLoadTarget). */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Replaces Firebase's entry point, so super.handleIntent runs only when handleIntentSdk does
     * not claim the intent.
     */
    override fun handleIntent(intent: Intent) {
        handleIntentSdk(intent)
    }

    open fun handleIntentSdk(intent: Intent) {
        // Set on every intent, so NotificationHelper already holds the splash class before any
        // notification is built.
        NotificationHelper.setHandleClass(splashActivityClass())
        val extras = intent.extras
        // Only received messages are looked at; the flattening fails (and the message goes to the
        // app) when the SDK's keys can't be read.
        val data = if (extras != null && intent.action == ACTION_RECEIVE) {
            // runCatching also absorbs a ClassCastException from the HashMap cast; such failures
            // are logged and treated like a message that is not the SDK's.
            runCatching { sdkMessageData(extras) }
                .onFailure { DebugLog.logError("fcm sdk message: $it") }
                .getOrNull()
        } else {
            null
        }
        // Null here covers a missing extras bundle, any other action, a failed flattening, or a
        // builder that returned null.
        if (data == null) {
            super.handleIntent(intent)
            return
        }
        @Suppress("UNCHECKED_CAST")
        scope.launch { AdLaunchSuspendLambda(data as Map<String, String>, this@BaseIkFirebaseMessagingService, Ref.BooleanRef(), extras).invoke(this) }
    }

    /** The push data flattened by NotificationDataBuilder (IntentReceiveSuspend); null for a flagged message. */
    suspend fun parse(extras: Bundle): Any? = coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (NotificationDataBuilder(extras, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    }

    /**
     * runBlocking holds the calling thread until parse finishes, so handleIntentSdk can decide
     * synchronously; a non-null result that is not a HashMap throws at the cast.
     */
    private fun sdkMessageData(extras: Bundle): HashMap<*, *>? = runBlocking { parse(extras) } as HashMap<*, *>?

    /** Removes the notifications that Firebase itself posted (its tag starts with "FCM-Notification"). */
    fun removeFirebaseDefaultNotifications() {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // tag may be null, and the "== true" test skips untagged notifications; cancel needs both
        // tag and id to remove a tagged one.
        manager.activeNotifications.filter { it.tag?.startsWith("FCM-Notification") == true }.forEach { manager.cancel(it.tag, it.id) }
    }

    /** The SDK notification once its image loaded (BitmapCacheContinuation) or failed to (LogEventCoroutine). */
    fun loadBitmap(data: Map<*, *>, bitmap: Bitmap?, extras: Bundle?) = handleNotification(data, bitmap, extras)

    fun handleIntent(data: Map<*, *>, bitmap: Bitmap?, extras: Bundle?) = handleNotification(data, bitmap, extras)

    fun handleNotification(data: Map<*, *>, bitmap: Bitmap?, extras: Bundle?) {
        // A missing or null value becomes an empty string, while a value that is not a String
        // throws ClassCastException.
        val title = data["ikn_title"] as String? ?: ""
        val body = data["ikn_des"] as String? ?: ""
        val intent = Intent(this, IkmASideC::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Copied into a HashMap because putExtra needs a Serializable value, and the Map type
        // alone does not guarantee one.
        intent.putExtra("ikn_mby", HashMap(data))
        val splash = splashActivityClass()
        // If the native library is not loaded, the call throws UnsatisfiedLinkError; runCatching
        // turns that into null, and the class name is simply left out.
        val classKey = runCatching { SDKDataHolder.FFun.getCActCLNKey() }.getOrNull()
        if (splash != null && classKey != null) {
            intent.putExtra(classKey, splash.name)
        }
        // The request code comes from the clock truncated to Int; distinct codes stop
        // FLAG_UPDATE_CURRENT from rewriting the extras of an earlier notification's intent.
        val contentIntent = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26; calling create again with the same id does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(NotificationHelper.getNotificationIcon(NotificationParams(extras ?: Bundle()), applicationContext))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .setStyle(bitmap?.let { NotificationCompat.BigPictureStyle().bigPicture(it) })
            .build()
        // The id also comes from the clock, so each post adds a new notification; two posts in the
        // same millisecond would share an id and the second would replace the first.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    companion object {
        private const val ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE"
        private const val CHANNEL_ID = "ikm_sdk_notification"
    }
}
