package aisearchanalytics

/**
 * The properties sent with an AI search analytics event. The default event carries none beyond
 * its name.
 */
enum class AiSearchAnalyticsProperties {
    DEFAULT;

    fun build(): Map<String, Any> = emptyMap()
}
