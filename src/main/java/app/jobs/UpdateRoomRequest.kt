/*
 * A callable that packs a room's new name and capacity into a RoomDataRequest and sends it through
 * the place API.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.RoomDataRequest

class UpdateRoomRequest(
    private val repository: PlaceApiHolder,
    private val roomId: Int,
    private val roomName: String,
    private val roomCapacity: Int,
) {

    suspend operator fun invoke() =
        repository.placeApi.updateRoom(roomId, RoomDataRequest(roomName, roomCapacity))
}
