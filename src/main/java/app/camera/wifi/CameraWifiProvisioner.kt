/*
 * Exposes a camera link's current state, its updates, status messages and password entry.
 */
package app.camera.wifi

import kotlinx.coroutines.flow.Flow

interface CameraWifiProvisioner {
  val state: ElvoRixState

  val states: Flow<ElvoRixState>

  val statusMessages: Flow<String>

  fun setBlePassword(blePassword: String)
}
