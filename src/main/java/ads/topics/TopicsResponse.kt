package ads.topics

import java.util.Objects

/**
 * The [TopicsResponse] includes a list of topics.
 *
 * @param topics the topics returned for the request.
 */
class TopicsResponse(
    val topics: List<Topic2>,
) {
    /** Compares this [TopicsResponse] to the specified [other] object. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsResponse) return false
        // Order is ignored: the sizes must match and the topics must form the same set, so [a, b]
        // equals [b, a].
        if (topics.size != other.topics.size) return false
        return HashSet(this.topics) == HashSet(other.topics)
    }

    /** Returns the hash code. */
    override fun hashCode(): Int {
        return Objects.hash(HashSet(topics))
    }

    /** Returns the [String] representation. */
    override fun toString(): String {
        return "Topics=$topics"
    }
}
