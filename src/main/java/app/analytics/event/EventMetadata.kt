package app.analytics.event

/**
 * Metadata of an event
 * @param sessionId Id of the session
 * @param timestamp Time of the event
 * @param additionalCustomKeys Additional custom keys, empty by default
 */
data class EventMetadata @JvmOverloads constructor(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String> = emptyMap()
)
