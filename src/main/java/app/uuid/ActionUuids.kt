/*
 * Holds five fixed UUIDs and a one-byte marker, all created once when the object is first used.
 */
package app.uuid

import java.util.UUID

object ActionUuids {
    val uuidOne: UUID = UUID.fromString("e9e2ece3-f02a-4deb-ba95-5f0b0f91c244")
    val uuidTwo: UUID = UUID.fromString("761c22f1-5957-49ea-905b-229a664333f4")
    val uuidThree: UUID = UUID.fromString("9e0498e5-e9c3-45d4-a6d9-c11d257eea3e")
    val uuidFour: UUID = UUID.fromString("effea5ca-736f-11ee-b962-0242ac120002")
    val uuidFive: UUID = UUID.fromString("effea5ca-abcd-11ee-b962-0242ac120002")
    /**
     * One byte with value 1; the same array instance is returned on every access.
     */
    val marker: ByteArray = byteArrayOf(0x01)
}
