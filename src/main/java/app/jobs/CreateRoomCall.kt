/*
 * Builds a room request from the name and type, then defers the create call in a suspend lambda.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.RoomDataRequest

fun PlaceApiHolder.createRoomCall(placeId: Int, name: String, roomTypeId: Int) = suspend {
    placeApi.createRoom(placeId, RoomDataRequest(name, roomTypeId))
}
