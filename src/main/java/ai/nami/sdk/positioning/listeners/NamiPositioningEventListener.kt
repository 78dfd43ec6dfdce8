/*
 * Registers a suspend disconnect callback by wrapping it in DisconnectDeviceListener and assigning
 * it to CardHolder.card.
 */
package ai.nami.sdk.positioning.listeners

import app.device3.CardHolder
import app.device3.DisconnectDeviceListener

public class NamiPositioningEventListener {
    public fun onDeviceDisconnected(onDisconnected: suspend (String, Boolean) -> Unit) {
        CardHolder.card = DisconnectDeviceListener(onDisconnected)
    }
}
