package app.device3

import hg1.q

/**
 * Data class, so equality and hashCode compare the wrapped callback.
 */
internal data class DisconnectDeviceListener(
    val onDisconnected: q<*, *, *, *>,
)
