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
     * Built on first access. Sync state lives in its own troubleshoot file, while the state
     * manager reads credentials from the shared credentials file.
     */
    val troubleshootRepository: ReaderCommunicationHandler by lazy {
        ReaderStatusRepositoryImpl(
            baseUrlDataSource = SyncStatePreferences(
                SharedPreferencesStore(
                    context.getSharedPreferences(
                        "MOBILE_CREDENTIALS_TROUBLESHOOT",
                        Context.MODE_PRIVATE
                    )
                )
            ),
            credentialsStateManager = CredentialsStateManager(
                credentialStore = CredentialsStoreProvider(context).store,
                nfcAvailabilityProvider = NfcAvailability(context),
                adapterStateChecker = BluetoothAdapterStateChecker(),
                locationAvailability = LocationAvailability(context = context),
                permissionGate = DefaultPermissionGate(context = context)
            )
        )
    }

    companion object
}
