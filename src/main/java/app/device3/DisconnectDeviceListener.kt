/*
 * Holds one suspending callback that takes a String and a Boolean.
 */
package app.device3

internal data class DisconnectDeviceListener(
    val onDisconnected: suspend (String, Boolean) -> Unit,
)
