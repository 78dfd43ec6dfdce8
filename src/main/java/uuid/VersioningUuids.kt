package uuid

import java.util.UUID

/**
 * The GATT UUIDs of the camera versioning service.
 * No file gives them, nor which of the tree's UUIDs plays which role, so each one throws
 * when it is read.
 */
object VersioningUuids {
    val service: UUID get() = throw UnsupportedOperationException("VersioningUuids.service is given by no file")

    val bleToken: UUID get() = throw UnsupportedOperationException("VersioningUuids.bleToken is given by no file")

    val mobileParams: UUID get() = throw UnsupportedOperationException("VersioningUuids.mobileParams is given by no file")

    val firmwareParams: UUID get() = throw UnsupportedOperationException("VersioningUuids.firmwareParams is given by no file")
}
