/*
 * Reads a JSON string array from the purchase_user_ignore remote config key and passes it to the
 * billing manager's ignoreUsers.
 */
package com.google.sdk_bmik

import core.CoreController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class PurchaseIgnoreListSync(private val controller: CoreController) {

    suspend fun run(): Result<Unit> {
        return runCatching {
            val config = controller.remoteConfig?.getString("purchase_user_ignore").orEmpty()
            // Malformed JSON or a JSON null yields an empty list, and an empty list makes no
            // billing call. Any other exception ends as a failed Result instead of being thrown.
            val ignoreList = try {
                Gson().fromJson<ArrayList<String>>(config, object : TypeToken<ArrayList<String>>() {}.type)
                    ?: arrayListOf()
            } catch (e: Exception) {
                arrayListOf()
            }
            if (ignoreList.isNotEmpty()) {
                controller.billingManager()?.ignoreUsers(ignoreList)
            }
        }
    }
}
