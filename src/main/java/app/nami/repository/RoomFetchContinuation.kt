/*
 * Sends an UpdateRoomRequest for an area with a manifest and token, and maps the returned remote
 * room to the SDK Room.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.RoomRemote
import ai.nami.sdk.model.Room
import app.jobs.UpdateRoomRequest

internal suspend fun fetchRoom(
    repo: PlaceRepository,
    remoteAreaId: Int,
    manifest: String,
    token: Int
): Room {
    return repo.placeRemoteDatasource.callApi(
        UpdateRoomRequest(repo.placeRemoteDatasource, remoteAreaId, manifest, token)::invoke
    ).unwrapped(RoomRemote::toRoom)
}

/**
 * Positional arguments, so their order must match the order of Room's constructor parameters.
 */
private fun RoomRemote.toRoom(): Room = Room(urn, id, name, placeId, zoneId, iconId, externalId, createdAt, updatedAt)
