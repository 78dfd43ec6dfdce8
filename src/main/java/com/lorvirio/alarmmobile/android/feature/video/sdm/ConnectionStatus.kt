/*
 * Converts the exact strings "ONLINE" and "OFFLINE" into constants; fromValue returns null for any
 * other string, including lowercase.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

enum class ConnectionStatus(private val value: String) {
    ONLINE("ONLINE"),
    OFFLINE("OFFLINE");

    companion object Converter {
        private val map = ConnectionStatus.entries.associateBy(ConnectionStatus::value)

        fun fromValue(status: String): ConnectionStatus? = map[status]
    }
}
