/*
 * Sends an installation-progress request for the cameras the helper marks as pending, and turns
 * progress responses into a polling state. Two overloads of extractPollingState handle the two
 * response shapes in the same way. Each counts finished and errored devices in one fold and
 * compares the finished count with the total. The resulting state separates ongoing from finished
 * and, within each, whether any device reported an error.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.client

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamerasHelper
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request.GetDraleRoProgressRequest
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoProgressResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceInstallationProgressResponse
import com.lorvirio.alarmmobile.android.util.AlarmClientPoller.PollingState
import com.lorvirio.alarmmobile.core.util.BaseLogger

/**
 * Call [ConfigureCameraClient.sendGetInstallationProgressRequest] to send request a generate XML using [GetDraleRoProgressRequest]
 */
internal fun sendPendingCameras(client: ConfigureCameraClient, helper: SharedInstallingCamerasHelper) {
    // The pending list is read once, so the logged identifiers and the XML cover the same cameras.
    val toSend = helper.pendingCameras
    BaseLogger.d("Sending GetDraleRoProgressRequest for " + toSend.map { it.identifier })
    client.sendGetInstallationProgressRequest(GetDraleRoProgressRequest.buildXml(toSend))
}

/**
 * Determine if installation is complete or in an error state based on a [GetDraleRoProgressResponse]
 */
private fun extractPollingState(response: GetDraleRoProgressResponse): PollingState {
    // The finished and error counts are kept independently, so one camera may add to both.
    val (finished, errors) = response.installingCameras.entries
        .fold(0 to 0)
        { (installFinished, errorState), entry -> (installFinished + if (entry.value.isInstallFinished) 1 else 0) to (errorState + if (entry.value.isErrorState) 1 else 0) }

    return when {
        // With 3 cameras, 2 finished and 1 in error, the result is ONGOING_WITH_ERRORS; with all 3
        // finished it becomes FINISHED_WITH_ERRORS. An empty map gives 0 < 0, which is false, so
        // it counts as FINISHED.
        finished < response.installingCameras.size -> when (errors) {
            0 -> PollingState.ONGOING
            else -> PollingState.ONGOING_WITH_ERRORS
        }
        else -> when (errors) {
            0 -> PollingState.FINISHED
            else -> PollingState.FINISHED_WITH_ERRORS
        }
    }
}

private fun extractPollingState(response: GetDeviceInstallationProgressResponse): PollingState {
    val (finished, errors) = response.devices
        .fold(0 to 0)
        { (installFinished, errorState), entry -> (installFinished + if (entry.isInstallFinished) 1 else 0) to (errorState + if (entry.isErrorState) 1 else 0) }

    return when {
        finished < response.devices.size -> when (errors) {
            0 -> PollingState.ONGOING
            else -> PollingState.ONGOING_WITH_ERRORS
        }
        else -> when (errors) {
            0 -> PollingState.FINISHED
            else -> PollingState.FINISHED_WITH_ERRORS
        }
    }
}
