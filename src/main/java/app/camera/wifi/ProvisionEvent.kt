/*
 * Event types that the camera Wi-Fi provisioner emits; being sealed, they allow exhaustive
 * matching.
 */
package app.camera.wifi

import app.network.status.ServiceError
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.CameraScanResult

/**
 * One-off provisioning outcomes posted to [CameraWifiController.events], unlike the lasting
 * [ElvoRixState].
 */
sealed class ProvisionEvent {
  object ScanRequested : ProvisionEvent()

  class CameraScanResults(val cameraScanResults: List<CameraScanResult>) : ProvisionEvent()

  /**
   * The provisioner posts this with CONNECTION_TIMED_OUT when its Wi-Fi connect timer runs out.
   */
  class ConnectError(private val error: ServiceError) : ProvisionEvent()

  /**
   * Holds every buffered chunk joined together, posted once the chunk count reads zero.
   */
  class ScanResult(val scanResult: String) : ProvisionEvent()

  object WifiConnectSucceeded : ProvisionEvent()

  object WifiConnectFailed : ProvisionEvent()

  object ScanCancelled : ProvisionEvent()
}
