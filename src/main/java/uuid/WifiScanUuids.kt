package uuid

import java.util.UUID

/**
 * The GATT UUIDs of the camera Wi-Fi scan service, and the command that starts a scan.
 * The values are this app's own (random v4 UUIDs, as the tree's other GATT UUID sets are).
 */
object WifiScanUuids {
    val service: UUID = UUID.fromString("9c41fb65-3ac9-4dd2-a0aa-31894a6c150d")

    val request: UUID = UUID.fromString("b078dc18-c00d-4c0b-8227-8f7a92672b73")

    val status: UUID = UUID.fromString("8ed07fbb-6d66-4002-903f-b5adea95a4ce")

    val scanResult: UUID = UUID.fromString("128edb84-2bd5-4bed-bc5b-b8c158132168")

    val chunkCount: UUID = UUID.fromString("2dd7115b-4f8e-4afc-8357-646642467ab0")

    /** Written to [request] to start a scan: the one-byte "start" command (1). */
    val startScanCommand: ByteArray get() = byteArrayOf(0x01)
}
