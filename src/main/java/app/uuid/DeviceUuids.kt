/*
 * Holds four fixed UUIDs, each parsed once by UUID.fromString when the object is first accessed.
 */
package app.uuid

import java.util.UUID

object DeviceUuids {
    val uuidOne: UUID = UUID.fromString("49ed65c8-0650-440c-9305-f1928add75cc")
    val uuidTwo: UUID = UUID.fromString("af0b0ce4-c523-4388-84ec-a78c84c4d60d")
    val uuidThree: UUID = UUID.fromString("a4626073-5598-42d8-969e-383a3f88246c")
    val uuidFour: UUID = UUID.fromString("168a4a58-2116-4aed-83f3-72414a68fd8b")
}
