package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDetails
import core.CoreController
import kotlinx.coroutines.CoroutineScope
import com.google.sdk_bmik.OpenAdsLoadCoroutine as OpenAdsDetailsTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Adapts a nullable OpenAdsDetails callback into a coroutine on the main dispatcher in the
 * controller's scope. OpenAdsDetailsTask does the work.
 */
internal class OpenAdsDetailsAction(
    private val controller: CoreController,
    private val screen: String
) : (OpenAdsDetails?) -> Unit {
    override fun invoke(openAds: OpenAdsDetails?) {
        controller.scope.launch(
            Dispatchers.Main,
            block = OpenAdsDetailsTask(openAds, controller, screen, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
