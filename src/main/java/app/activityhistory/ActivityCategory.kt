package app.activityhistory

/**
 * The type of contents the user choosed to search e.g. activity or video
 */
enum class ActivityCategory(val value: String) {
    ACTIVITY("Activity"),
    VIDEO("Video");

    /**
     * The empty companion lets extension functions hang off ActivityCategory.Companion.
     */
    companion object {}
}
