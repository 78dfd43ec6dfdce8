package app.device.credential

import com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.AccountSetupData

/**
 * Access to a stored AccountSetupData: save it, read it back (null while none is stored), or clear it.
 */
interface AccountSetupStore {
    fun setAccountSetupData(accountSetupData: AccountSetupData)
    fun clearAccountSetupData()
    fun getAccountSetupData(): AccountSetupData?
}
