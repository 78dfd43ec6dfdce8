/*
 * Carries the activity-history state for the video screen: whether the history is shown inside
 * that screen, the event time span, flags for loading more events upward, and the video device id.
 * The getter and setter pairs and the alias properties read and write the same backing fields.
 */
package activityhistory2

data class ActivityHistoryVideoSettings(
    private val isInVideoScreen: Boolean = false,
    private val eventsSpan: ActivityHistoryVideoTimeInterval,
    private var canLoadEventsUp: Boolean = false,
    private var isLoadingAdditionalResultsUp: Boolean = false,
    private var videoDeviceId: Int = 0,
) {
    fun getCanLoadEventsUp() = canLoadEventsUp
    fun getEventsSpan() = eventsSpan
    fun getVideoDeviceId() = videoDeviceId
    fun isInVideoScreen() = isInVideoScreen
    fun isLoadingAdditionalResultsUp() = isLoadingAdditionalResultsUp

    fun setCanLoadEventsUp(value: Boolean) {
        canLoadEventsUp = value
    }

    fun setLoadingAdditionalResultsUp(value: Boolean) {
        isLoadingAdditionalResultsUp = value
    }

    fun setVideoDeviceId(value: Int) {
        videoDeviceId = value
    }

    // The names the timeline presenter uses: the history inside the video screen is its enhanced
    // playback, and the events span its selected range.
    val isEnhancedPlayback: Boolean get() = isInVideoScreen
    val selectedRange: ActivityHistoryVideoTimeInterval get() = eventsSpan
    /**
     * Writing hasMoreAtTop or isLoadingAtTop changes the same field as the matching setter. Since
     * that field is a data-class constructor property, the write also changes equals and hashCode.
     */
    var hasMoreAtTop: Boolean
        get() = canLoadEventsUp
        set(value) { canLoadEventsUp = value }
    var isLoadingAtTop: Boolean
        get() = isLoadingAdditionalResultsUp
        set(value) { isLoadingAdditionalResultsUp = value }
}
