/*
 * Turns camera and device installation progress responses into poll statuses, and sends a camera
 * progress request built from the installing camera list. Both mappers count finished and failed
 * entries. They then choose one of four statuses by whether every entry finished and whether any
 * entry failed.
 */
package app.camera.actions

import app.camera.request.CodeRequest
import app.jallenix.wizard.InstallingCameraList
import app.util2.PollingController
import app.util2.PollingController.PollStatus
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoProgressResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceInstallationProgressResponse

/** Maps a camera installation progress response to a process state */
fun toCameraProgressState(response: GetDraleRoProgressResponse): PollingController.PollStatus {
    return response.computeCameraState()
}

/** Maps a device installation progress response to a process state */
fun toDeviceProgressState(response: GetDeviceInstallationProgressResponse): PollingController.PollStatus {
    return response.computeDeviceState()
}

/** Request camera installation progress status */
fun sendCameraProgressRequest(
    installActions: InstallActions,
    sharedInstallingCamerasHelper: InstallingCameraList
) {
    installActions.sendCameraProgressRequestList(sharedInstallingCamerasHelper)
}

private fun GetDraleRoProgressResponse.computeCameraState(): PollingController.PollStatus {
    var finished = 0
    var failed = 0
    for (entry in installingCameras.entries) {
        // Each entry adds to the finished and failed counts independently, so one entry can add to
        // both.
        finished = finished.plus(if (entry.value.isInstallFinished) 1 else 0)
        failed = failed.plus(if (entry.value.isInstallFailed) 1 else 0)
    }
    // Example: with 3 cameras, 2 finished and 1 failed gives ONGOING_WITH_ERRORS, while 3 finished
    // and 1 failed gives FINISHED_WITH_ERRORS. An empty map counts as all finished with no
    // failures, so it gives FINISHED.
    return when {
        finished >= installingCameras.size && failed.equals(0) ->
            PollStatus.FINISHED

        finished >= installingCameras.size ->
            PollStatus.FINISHED_WITH_ERRORS

        failed == 0 ->
            PollStatus.ONGOING

        else ->
            PollStatus.ONGOING_WITH_ERRORS
    }
}

private fun GetDeviceInstallationProgressResponse.computeDeviceState(): PollingController.PollStatus {
    var finished = 0
    var failed = 0
    for (device in devices) {
        finished = finished.plus(if (device.isInstallFinished) 1 else 0)
        failed = failed.plus(if (device.isInstallFailed) 1 else 0)
    }
    // Uses the same rules as the camera mapper over the device list, so an empty list also gives
    // FINISHED.
    return when {
        finished >= devices.size && failed.equals(0) ->
            PollStatus.FINISHED

        finished >= devices.size ->
            PollStatus.FINISHED_WITH_ERRORS

        failed == 0 ->
            PollStatus.ONGOING

        else ->
            PollStatus.ONGOING_WITH_ERRORS
    }
}

private fun InstallActions.sendCameraProgressRequestList(
    sharedInstallingCamerasHelper: InstallingCameraList
) {
    // Logs the serial numbers through the PII debug logger, then sends one CodeRequest covering
    // all the camera models.
    val cameraModels = sharedInstallingCamerasHelper.getCameraModels()
    Logger2.logDebugPii(
        "Sending GetDraleRoProgressRequest for " +
                "${cameraModels.map { it.serialNumber }}"
    )
    sendCode(CodeRequest.create(cameraModels))
}
