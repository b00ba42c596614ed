/*
 * Each suspend wrapper builds one coroutine body with a null completion and hands it to
 * runCoroutineBody. The caller suspends until that body finishes. The three wrappers share no
 * state and can run in any order.
 */
package com.google.sdk_bmik

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The start-up jobs of `CoreController2.onAppStart`: the UUID step ([UuidCoroutine]), the Firebase
 * Messaging topic subscriptions ([FirebaseTopicSubscriber]) and the stored-topic-id subscription
 * ([SubscribeTopicTask]). Each one is the tree's coroutine body, run in the caller's scope; its
 * result (success or the logged failure) is not used by the caller.
 */
object StartupTasks {

    suspend fun fetchUuid() {
        // The value returned by runCoroutineBody is discarded.
        runCoroutineBody(UuidCoroutine(null))
    }

    suspend fun subscribeTopic(context: Context) {
        runCoroutineBody(FirebaseTopicSubscriber(context, null))
    }

    suspend fun fetchFcmToken(context: Context) {
        runCoroutineBody(SubscribeTopicTask(context, null))
    }
}

/**
 * Runs one of the tree's compiled coroutine bodies (a SuspendLambda of arity 2 built with a null
 * completion) in the caller's coroutine, as `launch`/`async` would, and returns its result.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun runCoroutineBody(task: Any): Any? = coroutineScope {
    // Bodies written with runCatching return their Result unboxed: held in a list, a failure stays
    // the body's value (null to the caller) instead of being rethrown as the block's outcome.
    listOf((task as suspend CoroutineScope.() -> Any?).invoke(this))
}.single().takeUnless { Result.success(it).isFailure }
