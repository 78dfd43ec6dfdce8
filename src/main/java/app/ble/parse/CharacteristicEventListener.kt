/*
 * Receives characteristic changes by UUID and error status codes, beyond GattConnectionListener
 * callbacks.
 */
package app.ble.parse

import app.bluetooth5.GattConnectionListener
import java.util.UUID

interface CharacteristicEventListener : GattConnectionListener {
    fun onCharacteristicChanged(characteristicUuid: UUID)
    fun onError(errorStatusCode: Int)
}
