package aisearchanalytics

/**
 * The properties sent with an AI search analytics event. No file gives their names or values.
 */
enum class AiSearchAnalyticsProperties {
    DEFAULT;

    fun build(): Map<String, Any> =
        throw UnsupportedOperationException("AI search analytics properties not given by any file")
}
