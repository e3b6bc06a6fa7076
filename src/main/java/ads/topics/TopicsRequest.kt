package ads.topics

/**
 * The [TopicsRequest] includes the data needed to query topics.
 *
 * @param adsSdkName the name of the ads SDK making the request.
 * @param shouldRecordObservation specifies whether this API call should be counted as an
 *    observation of the caller's SDK examining the topic of the host app.
 */
class TopicsRequest(
    /** Returns the [adsSdkName] that will be used for querying topics */
    val adsSdkName: String,
    val shouldRecordObservation: Boolean,
) {
    /**
     * The no-argument form uses an empty SDK name and does not record an observation.
     */
    constructor() : this("", false)

    class Builder {

    }

    /** Compares this [TopicsRequest] to the specified [other] object. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsRequest) return false

        // Requests are equal only when both the SDK name and the observation flag match, the same
        // two fields hashCode combines.
        return (this.adsSdkName == other.adsSdkName &&
                this.shouldRecordObservation == other.shouldRecordObservation)
    }

    /** Returns the hash code. */
    override fun hashCode(): Int {
        var result = adsSdkName.hashCode()
        result = 31 * result + shouldRecordObservation.hashCode()
        return result
    }

    /** Returns the [String] representation. */
    override fun toString(): String {
        return "GetTopicsRequest: adsSdkName=$adsSdkName, shouldRecordObservation=$shouldRecordObservation"
    }
}
