package media

/**
 * The state of a MediaStore query: still loading, failed, empty, or the items found.
 */
sealed class QueryResult {
    data object Loading : QueryResult()

    data class Error(val exception: Throwable) : QueryResult()

    data object Empty : QueryResult()

    data class QueryResultSuccess(val items: List<MediaItem>) : QueryResult()
}
