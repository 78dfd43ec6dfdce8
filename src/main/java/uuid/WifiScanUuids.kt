package uuid

import java.util.UUID

/**
 * The GATT UUIDs of the camera Wi-Fi scan service.
 * No file gives them, nor which of the tree's UUIDs plays which role, so each one throws
 * when it is read.
 */
object WifiScanUuids {
    val service: UUID get() = throw UnsupportedOperationException("WifiScanUuids.service is given by no file")

    val request: UUID get() = throw UnsupportedOperationException("WifiScanUuids.request is given by no file")

    val status: UUID get() = throw UnsupportedOperationException("WifiScanUuids.status is given by no file")

    val scanResult: UUID get() = throw UnsupportedOperationException("WifiScanUuids.scanResult is given by no file")

    val chunkCount: UUID get() = throw UnsupportedOperationException("WifiScanUuids.chunkCount is given by no file")

    val startScanCommand: ByteArray get() = throw UnsupportedOperationException("WifiScanUuids.startScanCommand is given by no file")
}
