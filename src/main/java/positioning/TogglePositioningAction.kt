/*
 * Sends one request to turn positioning on or off for a device and returns the result as a
 * Boolean. When pelleVoEnabled is set, the repository's PelleVo path does the work by URN.
 * Otherwise a toggle command is built for deviceUid and sent through the place repository on that
 * repository's dispatcher, with commandRoute as the index.
 */
package positioning

import ai.nami.android.protobuf.MessageCreator
import ai.nami.sdk.data.model.datarequest.RemoteDeviceCommand
import ai.nami.sdk.data.model.datarequest.RemoteDeviceCommands
import app.nami.repository.sendCommandsCoroutine
import kotlinx.coroutines.withContext

class TogglePositioningAction(
    private val pelleVoEnabled: Boolean,
    private val controller: PositioningRepository,
    private val deviceUrn: String,
    private val positioningEnabled: Boolean,
    private val deviceUid: Long,
    private val commandRoute: Int,
) {

    suspend fun toggle(): Boolean =
        if (pelleVoEnabled) {
            controller.togglePositionViaPelleVo(
                deviceUrn = deviceUrn,
                doStart = positioningEnabled,
            )
        } else {
            val command = MessageCreator.createTogglePositioningDeviceCommand(positioningEnabled)

            val deviceCommand = RemoteDeviceCommand(listOf(deviceUid), listOf(command.command))
            // The command's seqTime goes with a batch holding just this one device command, which
            // targets a single uid.
            val remoteDeviceCommands = RemoteDeviceCommands(command.seqTime, listOf(deviceCommand))

            withContext(context = controller.placeRepository.dispatcher) {
                controller.placeRepository.sendCommandsCoroutine(
                    index = commandRoute,
                    remoteCommands = remoteDeviceCommands,
                )
            }
        }
}
