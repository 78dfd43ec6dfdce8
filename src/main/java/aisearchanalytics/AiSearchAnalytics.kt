package aisearchanalytics

/**
 * The AI search's analytics event names, named as the app's other events ("Screen View",
 * "LED Reference Guide Opened").
 */
object AiSearchAnalytics {

    /** Sent when the AI search opens. */
    const val SEARCH_OPENED: String = "AI Search Opened"
}
