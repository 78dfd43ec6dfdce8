/*
 * Builds an account-setup store backed by the private shared preferences file
 * MOBILE_CREDENTIALS_ACCOUNT_SETUP_PREFERENCE, wrapped in turn by a preferences adapter, an
 * account-setup preferences source and a repository implementation.
 */
package accountsetup

import android.content.Context
import app.credentials.repository.AccountSetupRepositoryImpl
import app.device.credential.AccountSetupStore
import app.prefs3.SharedPreferencesStore
import credentialstore.AccountSetupPreferences

data class AccountSetupRepositoryProvider(
    private val context: Context
) {

    /**
     * Built eagerly when the provider is constructed, not on first access.
     */
    val repository: AccountSetupStore =
        AccountSetupRepositoryImpl(
            AccountSetupPreferences(
                preferencesAdapter = SharedPreferencesStore(
                    context.getSharedPreferences(
                        "MOBILE_CREDENTIALS_ACCOUNT_SETUP_PREFERENCE",
                        Context.MODE_PRIVATE
                    )
                )
            )
        )

    companion object
}
