/*
 * Keeps no state of its own. Each method delegates straight to CoreController.getInstance(), so
 * holders created anywhere hand out the one controller that call returns.
 */
package core

/**
 * Holder behind `CoreController.adsConfig`. The app reaches the controller through several getter
 * names; every one returns the same lazily created controller singleton.
 */
class AdsConfigHolder {
    fun getInstance(): CoreController = CoreController.getInstance()

    fun getAdsManager(): CoreController = CoreController.getInstance()

    fun getAds(): CoreController = CoreController.getInstance()

    fun getAdManager(): CoreController = CoreController.getInstance()

    fun getRewardAdManager(): CoreController = CoreController.getInstance()

    fun getAdsController(): CoreController = CoreController.getInstance()

    fun getOptions(): CoreController = CoreController.getInstance()

    fun getConfig(): CoreController = CoreController.getInstance()

    fun getSdkManager(): CoreController = CoreController.getInstance()

    /**
     * L is one more name for the same getInstance call.
     */
    fun L(): CoreController = CoreController.getInstance()
}
