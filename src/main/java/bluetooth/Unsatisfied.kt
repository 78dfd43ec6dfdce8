/*
 * Failure results of a Bluetooth requirement check; any instance makes isSatisfied false.
 */
package bluetooth

import bluetooth.permission.PermissionGroup

sealed class Unsatisfied : BluetoothRequirementResult() {

  class PermissionsNotGranted(
    val permissions: List<PermissionGroup>,
  ) : Unsatisfied()

  object BluetoothDisabled : Unsatisfied()

  object BluetoothNotSupported : Unsatisfied()

}
