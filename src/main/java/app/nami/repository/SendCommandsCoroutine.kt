/*
 * Sends a set of device commands to a place through the place remote data source and reports
 * success as a Boolean.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.CommandDevicesRemote
import ai.nami.sdk.data.model.datarequest.RemoteDeviceCommands
import app.jobs.sendCommandsToDevices

internal suspend fun PlaceRepository.sendCommandsCoroutine(
    index: Int,
    remoteCommands: RemoteDeviceCommands
) : Boolean {
    return placeRemoteDatasource.run {
        callApi(
            block = { sendCommandsToDevices(index, remoteCommands) }
        ).unwrapped(::acceptDevice)
    }
}

/**
 * Ignores the response body, so any value it receives maps to true.
 */
private fun acceptDevice(r: CommandDevicesRemote) = true
