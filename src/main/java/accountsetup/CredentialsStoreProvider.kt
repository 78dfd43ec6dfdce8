/*
 * Exposes a credential store backed by the private MOBILE_CREDENTIALS shared preferences file,
 * wrapped as device-id preferences inside a credential-info repository.
 */
package accountsetup

import android.content.Context
import app.credentials.repository.CredentialInfoRepositoryImpl
import app.device.credential.CredentialStore
import app.prefs3.SharedPreferencesStore
import credentialstore.DeviceIdPreferences

class CredentialsStoreProvider(context: Context) {

    /**
     * Lazy, so the preferences file is opened only on first access; each provider instance builds
     * its own store.
     */
    val store: CredentialStore by lazy {
        CredentialInfoRepositoryImpl(
            DeviceIdPreferences(
                SharedPreferencesStore(
                    context.getSharedPreferences(
                        "MOBILE_CREDENTIALS",
                        Context.MODE_PRIVATE
                    )
                )
            )
        )
    }

    companion object
}
