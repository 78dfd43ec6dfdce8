/*
 * Assembles a reader credential store whose user-profile and device-session sources both read from
 * one encrypted preferences store, obtained lazily from an EncryptedPreferencesProvider.
 */
package accountsetup

import android.content.Context
import app.credentials.repository.UserInfoRepositoryImpl
import app.device.credential.ReaderCredentialStore
import credentialstore.DeviceSessionPreferences
import credentialstore.UserProfilePreferences

class CredentialsRepositoryProvider(context: Context) {

    private val preferencesProvider: EncryptedPreferencesProvider by lazy {
        EncryptedPreferencesProvider(context)
    }

    /**
     * Built at construction, so reading preferencesProvider here runs the lazy encrypted setup at
     * once; both sources get the same store instance.
     */
    val repository: ReaderCredentialStore =
        UserInfoRepositoryImpl(
            userInfoDataSource = UserProfilePreferences(preferencesProvider.preferences),
            readerInfoDataSource = DeviceSessionPreferences(preferencesProvider.preferences)
        )
}
