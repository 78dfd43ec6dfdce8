/*
 * Turns a room-creation call built from place, user and group into an SDK Room.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.RoomRemote
import ai.nami.sdk.model.Room
import app.jobs.createRoomCall

/**
 * Runs a createRoomCall for the place and group and maps the returned remote room.
 */
internal suspend fun queryRoom(
    repo: PlaceRepository,
    placeId: Int,
    userId: String,
    groupId: Int
): Room {
    // createRoomCall is invoked here to build the value given to callApi, instead of being passed
    // as a function reference.
    return repo.placeRemoteDatasource.callApi(
        repo.placeRemoteDatasource.createRoomCall(placeId, userId, groupId)
    ).unwrapped(RoomRemote::toRoom)
}

/**
 * Named arguments keep this mapping independent of Room's parameter order.
 */
private fun RoomRemote.toRoom(): Room = Room(
    urn = urn,
    id = id,
    name = name,
    placeId = placeId,
    zoneId = zoneId,
    iconId = iconId,
    externalId = externalId,
    createdAt = createdAt,
    updatedAt = updatedAt
)
