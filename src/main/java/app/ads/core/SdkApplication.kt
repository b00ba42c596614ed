/*
 * Application base that publishes itself through a static instance and stores the network type and
 * connectivity manager in CoreController2. It also registers a network-change callback and gives
 * secondary processes separate WebView storage. Every companion getter returns that same instance
 * as a Context, under a different name.
 */
package app.ads.core

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.webkit.WebView
import com.meltato.android.sdk.model.dto.SDKNetworkType
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.sdk_bmik.CoreController2
import com.google.sdk_bmik.DebugLog
import com.google.sdk_bmik.ConfigRepository
import com.google.sdk_bmik.NetworkChangeCallback

abstract class SdkApplication : ConfigRepository() {
    companion object {
        @JvmField
        var instance: SdkApplication? = null

        /** The SDK's listeners read the application context through the companion, under these names. */
        val lock: Companion get() = this
        fun getContext(): Context = instance!!
        fun getAppContext(): Context = instance!!
        fun context(): Context = instance!!
        fun appContext(): Context = instance!!
        fun trackingContext(): Context = instance!!
        val context: Context @JvmName("contextValue") get() = instance!!
        val applicationContext: Context @JvmName("applicationContextValue") get() = instance!!
    }

    override fun onCreate() {
        // The instance is assigned before super.onCreate, so code run by the superclass can
        // already reach it. Each getter uses !! and throws if it is called before this point.
        instance = this
        super.onCreate()
        DebugLog.a("ikm_sdk SDK version: 2.6.670-beta")
        val networkType = IkmSdkUtils.i(applicationContext)
        CoreController2.networkType = networkType
        // debugMode becomes true whenever any network type other than NotConnect is detected at
        // startup.
        CoreController2.debugMode = networkType != SDKNetworkType.NotConnect
        CoreController2.connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkCallback = NetworkChangeCallback(applicationContext)
        CoreController2.tracker = networkCallback
        // Any exception from registration is swallowed. The callback stays stored in tracker even
        // when registering it fails.
        runCatching {
            CoreController2.connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        }

        // Every process other than the main one gets its own WebView data directory
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Application.getProcessName exists only from API 28, which is why the version
                // check comes first.
                val processName = Application.getProcessName()
                if (processName != null) {
                    // The main process has a name equal to packageName and keeps the default
                    // directory. Any other non-null process name becomes its own suffix.
                    if (packageName != processName) {
                        WebView.setDataDirectorySuffix(processName)
                    }
                }
            }
        }
    }
}
