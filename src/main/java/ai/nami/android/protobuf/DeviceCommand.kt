/*
 * Pairs a command string with a Long sequence time.
 */
package ai.nami.android.protobuf

data class DeviceCommand(
    val command: String,
    val seqTime: Long
)
