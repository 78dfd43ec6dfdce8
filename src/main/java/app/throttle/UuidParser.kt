/*
 * Parses a UUID string, returning null for null or malformed input.
 */
package app.throttle

import java.util.UUID

object UuidParser {

    fun parse(uuidStr: String?): UUID? {
        return try {
            uuidStr?.let { UUID.fromString(it) }
        } catch (_: Exception) {
            null
        }
    }
}
