package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDetails
import core.CoreController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Adapts a nullable OpenAdsDetails callback into a coroutine on the main dispatcher in the
 * controller's scope. OpenAdsLoadCoroutine does the work.
 */
internal class OpenAdsDetailsAction(
    private val controller: CoreController,
    private val screen: String
) : (OpenAdsDetails?) -> Unit {
    override fun invoke(openAds: OpenAdsDetails?) {
        controller.scope.launch(
            Dispatchers.Main,
            block = OpenAdsLoadCoroutine(openAds, controller, screen, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
