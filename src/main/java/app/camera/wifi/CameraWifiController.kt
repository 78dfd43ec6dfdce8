/*
 * Joins provisioning, Bluetooth state, GATT state and scan-result contracts into one camera Wi-Fi
 * interface; events carries one-off outcomes, while the inherited state flows carry lasting
 * status.
 */
package app.camera.wifi

import app.bluetooth5.GattStateFlows
import app.camera.ble.CameraScanner as CameraAccumulatedScanConfig
import app.camera.ble.ScanResultSource
import bluetooth.BluetoothStateSource
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.CameraScanResult
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.model.VideoDeviceLanveVia
import kotlinx.coroutines.flow.Flow

interface CameraWifiController : CameraWifiProvisioner, BluetoothStateSource,
    GattStateFlows, ScanResultSource {
  val events: Flow<ProvisionEvent>

  fun applyScanConfig(cameraAccumulatedScanConfig: CameraAccumulatedScanConfig)

  /**
   * The implementation connects only to a result gathered by its own scan; an unknown result
   * resets the connection instead.
   */
  fun onCameraFound(cameraScanResult: CameraScanResult)

  /**
   * The timeout goes to coroutine delay, so the default 60000L waits 60 seconds before a timeout
   * error.
   */
  fun connectCameraToWifi(
    lanveVia: VideoDeviceLanveVia,
    timeoutDuration: Long = 60000L,
  )

  /**
   * Asks the connected camera to scan for available Wi-Fi networks.
   */
  fun startScanningWifiNetworksFromCamera(timeoutDuration: Long = 30000L)

  fun cancelScan()

  fun disconnect()
}
