package aisearchanalytics

/**
 * The AI search's analytics event names. No file gives their values.
 */
object AiSearchAnalytics {

    /** Sent when the AI search opens. */
    val SEARCH_OPENED: String
        get() = throw UnsupportedOperationException("AI search opened event name not given by any file")
}
