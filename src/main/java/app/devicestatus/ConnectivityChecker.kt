/*
 * Decides whether the user should be alerted about device connectivity. It builds a
 * CredentialsStateManager from the credentials store plus NFC, Bluetooth, location and permission
 * probes, asks it for an ApplicationStatus, and calls onFailure on an NfcBleController for four
 * listed statuses. Both collaborators are created lazily, so nothing is built until alertIfNeeded
 * runs, and the controller is only built when an alert fires.
 */
package app.devicestatus

import android.content.Context
import app.callback4.Callback
import app.credentials.CredentialsStateManager
import app.doorbell.call2.NfcBleController
import accountsetup.CredentialsStoreProvider
import bluetooth.BluetoothAdapterStateChecker
import bluetooth.permission.DefaultPermissionGate
import hardware.ApplicationStatus

internal class ConnectivityChecker(context: Context) {
    private val statusLazy: Lazy<CredentialsStateManager> = lazy {
        createStatusChecker(
            context
        )
    }
    private val alertLazy: Lazy<Callback> = lazy { createAlertController(context) }

    private val alertController: Callback
        get() = alertLazy.value

    private val statusChecker: CredentialsStateManager
        get() = statusLazy.value

    fun alertIfNeeded() {
        // Only the four listed statuses trigger the alert; every other status falls to the else
        // branch and does nothing.
        when (statusChecker.computeState()) {
            ApplicationStatus.APPLICATION_ACTIVE_USING_BT,
            ApplicationStatus.ACTION_REQUIRED_BT_DISABLED,
            ApplicationStatus.ACTION_REQUIRED_LOCATION_DISABLED,
            ApplicationStatus.ACTION_REQUIRED_LOCATION_PERMISSION_NOT_GRANTED ->
                alertController.onFailure()
            else -> Unit
        }
    }

    companion object {
        private fun createStatusChecker(context: Context): CredentialsStateManager =
            CredentialsStateManager(
                CredentialsStoreProvider(context).store,
                NfcAvailability(context),
                BluetoothAdapterStateChecker(),
                LocationAvailability(context),
                DefaultPermissionGate(context)
            )

        private fun createAlertController(context: Context): Callback =
            NfcBleController(context)
    }
}
