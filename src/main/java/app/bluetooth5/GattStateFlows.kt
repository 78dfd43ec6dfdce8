/*
 * Exposes connection events and characteristic events as two flows.
 */
package app.bluetooth5

import app.ble.parse.CharacteristicEvent
import kotlinx.coroutines.flow.Flow

interface GattStateFlows {
    val stateFlow: Flow<ConnectionEvent>
    val connectionStateFlow: Flow<CharacteristicEvent>
}
