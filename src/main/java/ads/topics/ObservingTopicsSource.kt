package ads.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint

/**
 * [TopicsSource] whose [buildRequest] also passes the request's shouldRecordObservation flag,
 * so the call can be recorded as an observation of the caller's SDK examining the topic of the
 * host app.
 */
@SuppressLint("NewApi", "ClassVerificationFailure")
class ObservingTopicsSource(topicsManager: TopicsManager) : TopicsSource(topicsManager) {

    /**
     * The base builder sets only the SDK name; without this override the observation flag never
     * reaches the platform request.
     */
    override fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .setShouldRecordObservation(request.shouldRecordObservation)
            .build()
    }
}
