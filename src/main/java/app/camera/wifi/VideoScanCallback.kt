package app.camera.wifi

import app.ble.parse.CharacteristicEventListener
import app.network.status.ServiceError
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.CameraScanResult

/**
 * Callback interface for video device scan results
 */
interface VideoScanCallback: CharacteristicEventListener, ElvoRixCallbacks {
    /**
     * Called when scan starts
     */
    fun onScanStarted2()

    /**
     * Called when scan results are received
     * @param cameraScanResults List of found video devices
     */
    fun onCameraScanResults(cameraScanResults: List<CameraScanResult>)

    /** Called when an error occurs
     * @param error The error that occurred
     */
    fun onError(error: ServiceError)

    /**
     * The remaining events have no documentation; only the token and the results carry data, both
     * as raw strings.
     */
    fun onStreamStarted()
    fun onScanFinished()
    fun onStreamStopped()
    fun onTokenReceived(token: String)
    fun onResultsReceived(results: String)
}
