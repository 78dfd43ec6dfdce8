/*
 * Module-internal helper that hands a place id and a caller-built RemoteDeviceCommands batch
 * straight to placeApi.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.RemoteDeviceCommands

internal suspend fun PlaceApiHolder.sendCommandsToDevices(placeId: Int, remoteDeviceCommands: RemoteDeviceCommands) =
    placeApi.sendCommandsToDevices(placeId, remoteDeviceCommands)
