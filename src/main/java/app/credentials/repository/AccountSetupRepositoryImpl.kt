/*
 * Stores account setup data by passing each write, clear and read straight to the injected
 * AccountSetupStore, exposed through the AccountSetupRepository interface. getAccountSetupData
 * returns whatever the store reads, which may be null.
 */
package app.credentials.repository

import app.device.credential.AccountSetupStore as AccountSetupRepository
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.AccountSetupData
import credentialstore.AccountSetupStore

class AccountSetupRepositoryImpl(
    private val accountSetupDataSource: AccountSetupStore
) : AccountSetupRepository {

    override fun setAccountSetupData(accountSetupData: AccountSetupData) {
        accountSetupDataSource.write(accountSetupData)
    }

    override fun clearAccountSetupData() {
        accountSetupDataSource.clear()
    }

    override fun getAccountSetupData(): AccountSetupData? {
        return accountSetupDataSource.read()
    }
}
