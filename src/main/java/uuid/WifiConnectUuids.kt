package uuid

import java.util.UUID

/**
 * The GATT UUIDs of the camera Wi-Fi connect service.
 * No file gives them, nor which of the tree's UUIDs plays which role, so each one throws
 * when it is read.
 */
object WifiConnectUuids {
    val service: UUID get() = throw UnsupportedOperationException("WifiConnectUuids.service is given by no file")

    val request: UUID get() = throw UnsupportedOperationException("WifiConnectUuids.request is given by no file")

    val status: UUID get() = throw UnsupportedOperationException("WifiConnectUuids.status is given by no file")

    val result: UUID get() = throw UnsupportedOperationException("WifiConnectUuids.result is given by no file")
}
