/*
 * Receives the SDK's foreground and background events; only the foreground event does work, which
 * is launching the ad handling on the main thread.
 */
package lifecycle

import android.content.Context
import com.google.sdk_bmik.CoreController2
import com.google.sdk_bmik.DebugLog
import com.meltato.android.sdk.listener.SDKLifecycleListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * When the app comes back to the foreground, runs CoreController2.onHandleFirstAd, which shows the
 * resume open ad if the current activity allows it.
 */
class AdsLifecycleCallbackAdapter(private val context: Context) : SDKLifecycleListener {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later foreground events
     * can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onAppForeground() {
        DebugLog.logDebug("sdkLifecycle,onStart")
        scope.launch {
            CoreController2.onHandleFirstAd()
        }
    }

    /**
     * A background event is only logged.
     */
    override fun onAppBackground() {
        DebugLog.logDebug("sdkLifecycle,onStop")
    }
}
