package ads.topics

/**
 * Represent a topic from the Topics API.
 *
 * @param taxonomyVersion The taxonomy version of the given topic.
 * @param modelVersion The model version that derived this topic.
 * @param topicId The topic ID.
 */
class Topic2(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int) {
    /** Compares this [Topic2] to the specified [other] object. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topic2) return false

        // Topics are equal only when taxonomy version, model version and topic ID all match.
        return (this.taxonomyVersion == other.taxonomyVersion &&
                this.modelVersion == other.modelVersion &&
                this.topicId == other.topicId)
    }

    /** Returns the hash code. */
    override fun hashCode(): Int {
        // Folds the same three fields with the usual multiplier of 31, so equal topics always get
        // equal hash codes.
        var result = taxonomyVersion.hashCode()
        result = 31 * result + modelVersion.hashCode()
        result = 31 * result + topicId.hashCode()

        return result
    }

    /** Returns the [String] representation. */
    override fun toString(): String =
        "Topic { " +
                "TaxonomyVersion=$taxonomyVersion, " +
                "ModelVersion=$modelVersion, " +
                "TopicCode=$topicId }"
}
