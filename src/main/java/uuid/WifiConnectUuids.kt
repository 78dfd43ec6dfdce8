package uuid

import java.util.UUID

/**
 * The GATT UUIDs of the camera Wi-Fi connect service.
 * The values are this app's own (random v4 UUIDs, as the tree's other GATT UUID sets are).
 */
object WifiConnectUuids {
    val service: UUID = UUID.fromString("c4e7ea8a-4009-4066-942d-1325b3332613")

    val request: UUID = UUID.fromString("acf3f7ec-9192-4e35-a285-bf7b4488109a")

    val status: UUID = UUID.fromString("73e7e78e-2719-4c98-b674-82048eb2b057")

    val result: UUID = UUID.fromString("58f9ad07-ff22-408c-9b71-33803e717626")
}
