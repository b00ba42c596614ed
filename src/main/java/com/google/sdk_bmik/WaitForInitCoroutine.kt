/*
 * Suspend entry point whose only step is refreshing NetworkStatus.
 */
package com.google.sdk_bmik

internal suspend fun waitForInitCoroutine() {
    NetworkStatus.refresh()
}
