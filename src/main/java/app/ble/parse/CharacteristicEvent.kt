/*
 * Events carrying either a characteristic UUID or an error status code.
 */
package app.ble.parse

import java.util.UUID

sealed class CharacteristicEvent {
    class CharacteristicUuidEvent(val characteristicUuid: UUID) : CharacteristicEvent()
    class ErrorStatusEvent(val errorStatusCode: Int) : CharacteristicEvent()
}
