/*
 * Lazily builds a reader communication handler. It combines sync-state preferences from the
 * private MOBILE_CREDENTIALS_TROUBLESHOOT file with a state manager that checks the credential
 * store along with NFC, Bluetooth adapter, location and Bluetooth permission state.
 */
package accountsetup

import android.content.Context
import app.credentials.CredentialsStateManager
import app.credentials.repository.ReaderStatusRepositoryImpl
import app.device.credential.ReaderCommunicationHandler
import app.devicestatus.LocationAvailability
import app.devicestatus.NfcAvailability
import app.prefs3.SharedPreferencesStore
import bluetooth.BluetoothAdapterStateChecker
import bluetooth.permission.DefaultPermissionGate
import credentialstore.SyncStatePreferences

class TroubleshootRepositoryProvider(
    context: Context
) {

    /**
     * Nothing, including the preference files, is created until first access. The state manager
     * gets a fresh CredentialsStoreProvider, so its store is a separate instance from any other
     * provider's, though both read the MOBILE_CREDENTIALS file.
     */
    val troubleshootRepository: ReaderCommunicationHandler by lazy {
        ReaderStatusRepositoryImpl(
            dataSource = SyncStatePreferences(
                SharedPreferencesStore(
                    context.getSharedPreferences(
                        "MOBILE_CREDENTIALS_TROUBLESHOOT",
                        Context.MODE_PRIVATE
                    )
                )
            ),
            stateManager = CredentialsStateManager(
                settingRepo = CredentialsStoreProvider(context).store,
                nfcStateDetector = NfcAvailability(context),
                btStateDetector = BluetoothAdapterStateChecker(),
                locationStateDetector = LocationAvailability(context = context),
                btPermissionStateDetector = DefaultPermissionGate(context = context)
            )
        )
    }

    companion object
}
