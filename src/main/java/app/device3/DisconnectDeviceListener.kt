package app.device3

import kotlin.jvm.functions.Function3 as q

/**
 * Data class, so equality and hashCode compare the wrapped callback.
 */
internal data class DisconnectDeviceListener(
    val onDisconnected: q<*, *, *, *>,
)
