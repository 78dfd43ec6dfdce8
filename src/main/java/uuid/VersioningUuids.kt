package uuid

import java.util.UUID

/**
 * The GATT UUIDs of the camera versioning service.
 * The values are this app's own (random v4 UUIDs, as the tree's other GATT UUID sets are).
 */
object VersioningUuids {
    val service: UUID = UUID.fromString("94ae92ff-7a9e-494d-a4d8-9f18ceb9c539")

    val bleToken: UUID = UUID.fromString("3b8f2dc8-b3c5-4518-a4e8-74485810660d")

    val mobileParams: UUID = UUID.fromString("412cbab0-3c92-4563-9070-d79033dbfdbe")

    val firmwareParams: UUID = UUID.fromString("1c7ab801-91d0-479b-99cf-5eed54e56490")
}
