/*
 * An immutable event record. deviceId is -1 when it is not given, and the extra parameters default
 * to an empty insertion-ordered map.
 */
package logging2

data class LogInfo(
    val identifier: String,
    val eventName: String,
    val deviceId: Int = -1,
    val additionalParams: Map<String, String> = LinkedHashMap()
)
