/*
 * Holds mutable filters that default to null: place, zone and room id lists, a DeviceUid list, and
 * a cursor string.
 */
package ai.nami.sdk.model.device

import uid.DeviceUid

data class PlaceDevicesQuery(
    var placeIds: List<Int>? = null,
    var zoneIds: List<Int>? = null,
    var roomIds: List<Int>? = null,
    var uids: List<DeviceUid>? = null,
    var cursor: String? = null,
)
