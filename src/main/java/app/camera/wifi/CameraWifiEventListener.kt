package app.camera.wifi

import app.network.status.ResponseCode
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.CameraScanResult

/**
 * Told by [BleCameraWifiProvisionerImpl] of each step of the camera's connection and Wi-Fi setup.
 */
interface CameraWifiEventListener {
    fun onAuthenticating()

    fun onConnected()

    fun onConnecting()

    fun onDisconnected()

    fun onBleToken(token: String)

    fun onCamerasFound(cameras: List<CameraScanResult>)

    fun onScanResults(scanResults: String)

    fun onScanWifiTimeout()

    fun onConnectToWifiTimeout()

    fun onWifiConnectResult(connectResult: ResponseCode?)
}
