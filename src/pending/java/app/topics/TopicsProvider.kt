/*
 * Fetches ad topics from the Android Topics API and turns them into a TopicsResult. getTopics goes
 * through requestTopics, which builds a GetTopicsRequest from the listener's sdkName and suspends
 * until TopicsManager answers. It then maps each returned topic to a TopicItem.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import executors.SimpleExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ConnectionUtils

internal abstract class TopicsProvider(
    private val topicsManager: TopicsManager,
) : TopicsService() {

    override suspend fun getTopics(request: AdsListener): TopicsResult {
        return requestTopics(this, request)
    }

    /**
     * Open, so a subclass can change the request, and requestTopics uses that override.
     */
    open fun buildRequest(request: AdsListener): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.sdkName())
            .build()
    }

    private suspend fun awaitTopics(request: GetTopicsRequest): GetTopicsResponse {
        // Bridges the TopicsManager callback to a suspend call. The receiver from ConnectionUtils
        // resumes the continuation, and SimpleExecutor is the executor the result is delivered on.
        return suspendCancellableCoroutine { continuation ->
            topicsManager.getTopics(
                request,
                SimpleExecutor(),
                ConnectionUtils.outcomeReceiver(continuation),
            )
        }
    }

    companion object {
        internal suspend fun requestTopics(t: TopicsProvider, onFailure: AdsListener): TopicsResult {
            // onFailure is the listener whose sdkName fills the request.
            val r = t.buildRequest(onFailure)
            val topicsResponse = t.awaitTopics(r)
            return convertResponse(topicsResponse)
        }

        internal fun convertResponse(response: GetTopicsResponse): TopicsResult {
            // Keeps the order and count of the response's topics, so an empty response yields an
            // empty TopicsResult.
            val topics = response.topics.map { topic ->
                TopicItem(
                    taxonomyVersion = topic.taxonomyVersion,
                    modelVersion = topic.modelVersion,
                    topicId = topic.topicId,
                )
            }
            return TopicsResult(topics)
        }
    }
}
