/*
 * Fetches topics from the platform TopicsManager and converts them into this package's types.
 * fetchTopics delegates to queryTopics, which turns the TopicsRequest into a platform request
 * through the overridable buildRequest. It then suspends until the manager's callback fires and
 * copies each returned topic into a Topic2.
 */
package ads.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

@SuppressLint("NewApi")
open class TopicsSource(val mTopicsManager: TopicsManager) : TopicsDataSource() {

    private suspend fun queryTopics(request: TopicsRequest): TopicsResponse {
        val topicsRequest = buildRequest(request)
        // The executor runs the callback on whichever thread delivers it. The outcome receiver
        // resumes the coroutine with the response, or with an exception on failure.
        val response =
            suspendCancellableCoroutine<GetTopicsResponse> { cont ->
                mTopicsManager.getTopics(topicsRequest, { t -> t.run() }, cont.asOutcomeReceiver())
            }
        val topics = mutableListOf<Topic2>()
        for (topic in response.topics) {
            topics.add(Topic2(topic.taxonomyVersion, topic.modelVersion, topic.topicId))
        }
        return TopicsResponse(topics)
    }

    override suspend fun fetchTopics(request: TopicsRequest): TopicsResponse {
        return queryTopics(request)
    }

    /**
     * Sends only the SDK name; subclasses override this to add more request fields.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }
}
