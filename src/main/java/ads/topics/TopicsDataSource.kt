/*
 * Abstract topics source whose suspending fetchTopics may yield a null response.
 */
package ads.topics

abstract class TopicsDataSource {

    abstract suspend fun fetchTopics(request: TopicsRequest): TopicsResponse?
}
