/*
 * Maps the integer codes 1 and 2 to ping-pong pairing modes.
 */
package ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong

enum class PairingPingPongType(
    val type: Int
) {
    ConnectWifi(1),
    JoinThread(2);

    companion object {
        /**
         * Rebuilds the lookup map on each call and throws for any unknown code.
         */
        fun from(type: Int) = values().associateBy { it.type }[type] ?: throw Exception("No PairingPingPongType for type $type")
    }
}
