/*
 * Application base that starts the ad SDK at process creation. It initializes Firebase and ignores
 * any failure. It asks the subclass whether reward ads are on and for its IAP config, then
 * initializes the SDK, data manager and mediation config in that order. Last, it launches the
 * async config coroutine.
 */
package com.google.sdk_bmik

import core.CoreController
import iap.IapDataConfig
import app.base.BaseApplication
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class ConfigRepository : BaseApplication() {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope's other
     * coroutines.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreate() {
        super.onCreate()
        DebugLog.logDebug("start Init")
        runCatching {
            FirebaseApp.initializeApp(this)
        }
        val enableRewardAd = enableRewardAd()
        configIAPData()
        CoreController2.initSdk(this, enableRewardAd, true)
        CoreController.getDataManager().initConfig(this)
        CoreController.getDataManager().firstInitData(this)
        MediationConfigHolder.initialize(this)
        scope.launch { ConfigInitCoroutine(this@ConfigRepository).run() }
    }

    abstract fun enableRewardAd(): Boolean

    abstract fun configIAPData(): IapDataConfig
}
