package credentialstore

import com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.AccountSetupData

/**
 * Persists and retrieves [AccountSetupData].
 *
 * @see AccountSetupPreferences
 */
interface AccountSetupStore : ValueStore<AccountSetupData>
