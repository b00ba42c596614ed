/*
 * Runs app-start handling in CoreController2 for the given repository.
 */
package com.google.sdk_bmik

class ConfigInitCoroutine(private val owner: ConfigRepository) {

    suspend fun run() {
        CoreController2.onAppStart(owner)
    }
}
