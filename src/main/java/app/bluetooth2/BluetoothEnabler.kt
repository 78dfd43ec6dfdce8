/*
 * Checks Bluetooth permissions and adapter state for a host fragment, and either asks for what is
 * missing or reports success through notifyCallback. Permission and enable requests are posted to
 * the activity's UI thread and go through launchers the caller passes in, so their results return
 * to whoever registered those launchers. notifyCallback is only invoked here with true, when
 * nothing needs requesting.
 */
package app.bluetooth2

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.core2.AppHolder
import app.ui.permission.MultiplePermissionsRequester
import app.util4.Logger2
import bluetooth.AndroidBluetoothRequirements
import bluetooth.BluetoothAdapterStateChecker
import bluetooth.BluetoothAvailability
import bluetooth.BluetoothRequirements
import bluetooth.permission.PermissionGroup
import bluetooth.permission.hasGroupPermissions

class BluetoothEnabler(
  private val hostFragment: Fragment,
  private val notifyCallback: (Boolean) -> Unit
) {
  private val advertiser: BluetoothRequirements

  init {
    advertiser = AndroidBluetoothRequirements(AppHolder().getAppInstance().context)
  }

  /**
   * Needs both the connect permissions and the advertise permission group to be granted.
   */
  fun isAdvertisingSupported() = advertiser.hasConnectPermissions() &&
      PermissionGroup.AdvertiseGroup.hasGroupPermissions(AppHolder().getAppInstance().context)

  fun isBluetoothOn(): Boolean {
    // Only BT_AVAILABLE counts as on; every other availability value gives false.
    return BluetoothAdapterStateChecker().getAvailability(null) ==
        BluetoothAvailability.BT_AVAILABLE
  }

  fun checkAdvertisePermissions(blePermissionsRequestDelegate: MultiplePermissionsRequester) {
    if (!isAdvertisingSupported()) {
      Logger2.logInfo("Requesting bluetooth advertising permissions to be granted")
      // requireActivity throws if the fragment is not attached; advertise and connect permissions
      // are requested together in one call.
      hostFragment.requireActivity().runOnUiThread {
        blePermissionsRequestDelegate.request(
            PermissionGroup.AdvertiseGroup.getPermissions() + PermissionGroup.ConnectGroup.getPermissions())
      }
    } else {
      notifyCallback.invoke(true)
    }
  }

  fun ensureBluetoothEnabled(enableBluetoothLauncher: ActivityResultLauncher<Intent>) {
    if (!isBluetoothOn()) {
      Logger2.logInfo("Requesting bluetooth to get enabled")
      hostFragment.requireActivity().runOnUiThread {
        enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
      }
    } else {
      notifyCallback.invoke(true)
    }
  }
}
