// Stand-in for firebase-messaging-ktx's Firebase.messaging (firebase-messaging contacts Google's servers): the local FirebaseMessaging.
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

/** The default app's FirebaseMessaging (Java callers: MessagingKt.getMessaging(Firebase.INSTANCE)). */
val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
