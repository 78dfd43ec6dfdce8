/*
 * Mutable filter for attribute states. The id lists default to null, but from, to and cursor must
 * be passed, even as null.
 */
package ai.nami.sdk.model.device

import uid.DeviceUid

data class DeviceAttributeStatesQuery(
    var placeIds: List<Int>? = null,
    var zoneIds: List<Int>? = null,
    var roomIds: List<Int>? = null,
    var uids: List<DeviceUid>? = null,
    var from: Long?,
    var to: Long?,
    var cursor: String?,
)
