/*
 * PairingEvent variant that carries a destination string.
 */
package app.devices

data class Navigate(
    val destination: String,
) : PairingEvent()
