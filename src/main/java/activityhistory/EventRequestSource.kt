package activityhistory

/**
 * The source from which the event history data was requested.
 */
enum class EventRequestSource(val value: Int) {
    /**
     * The integer value is what goes out as the EventRequestSource parameter.
     */
    UNKNOWN(0),
    EVENT_HISTORY(1),
    IMAGE_GALLERY(2),
    SAVED_CLIPS(3)
}
