/*
 * Value holder for one video search result. Its hand-written equals, hashCode and toString cover
 * all seven fields, so two results are equal exactly when every field matches.
 */
package app.aisearch.state

/**
 * A video search result
 */
class VideoResult(
    val eventId: Long,
    val thumbnailUrl: String,
    val timestamp: String,
    val timestampFormatted: String,
    val cameraName: String,
    val description: String,
    val isDeleted: Boolean,
) {

    /**
     * Checks identity first, then compares fields in declaration order and returns false at the
     * first one that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoResult) return false
        if (eventId != other.eventId) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (timestamp != other.timestamp) return false
        if (timestampFormatted != other.timestampFormatted) return false
        if (cameraName != other.cameraName) return false
        if (description != other.description) return false
        if (isDeleted != other.isDeleted) return false
        return true
    }

    /**
     * Folds each field in with the usual multiply-by-31 scheme, in the same order as equals, so
     * equal results hash equally; a new field must be added to both methods.
     */
    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + timestampFormatted.hashCode()
        result = 31 * result + cameraName.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + isDeleted.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoResult(eventId=$eventId, thumbnailUrl=$thumbnailUrl, timestamp=$timestamp, timestampFormatted=$timestampFormatted, cameraName=$cameraName, description=$description, isDeleted=$isDeleted)"
    }
}
