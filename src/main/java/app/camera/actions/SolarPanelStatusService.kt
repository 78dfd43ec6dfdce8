/*
 * Suspending contract that sets a camera's solar-panel connection state by device id and returns
 * the server's update response.
 */
package app.camera.actions

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.UpdateCameraSolarPanelConnectionStatusResponse

interface SolarPanelStatusService : ViewCallbacks {

    suspend fun updateSolarPanelStatus(
        deviceId: Int,
        isConnected: Boolean,
    ): UpdateCameraSolarPanelConnectionStatusResponse
}
