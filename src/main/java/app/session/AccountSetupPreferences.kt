package app.session

import android.content.Context
import app.prefs3.SharedPreferencesStore

/**
 * A helper class for reading and writing shared preferences for account setup related items
 */
class AccountSetupPreferences internal constructor(context: Context) :
    SharedPreferencesStore(
        context.getSharedPreferences(
            ACCOUNT_SETUP_PREFERENCES_KEY, Context.MODE_PRIVATE
        )
    ) {

    /**
     * Returns true if an app is in the middle of account setup before the app gets stopped.
     *
     * @return true if an app is in the middle of account setup before the app gets stopped.
     */
    val isAccountSetupInProgress: Boolean
        get() = getBoolean(
            ACCOUNT_SETUP_IN_PROGRESS, false
        )

    /**
     * Save whether an app is in the middle of account setup before the app gets stopped.
     *
     * @param accountSetupInProgress saves the state of whether an app is in the middle of account setup before the app gets stopped.
     */
    fun setAccountSetupInProgress(accountSetupInProgress: Boolean) {
        // The getter reads false until this has been called once.
        putBoolean(
            ACCOUNT_SETUP_IN_PROGRESS, accountSetupInProgress
        )
    }

    /**
     * Both strings are stored on the device. Renaming either one makes previously saved values
     * unreadable.
     */
    companion object {
        private const val ACCOUNT_SETUP_PREFERENCES_KEY = "ACCOUNT_SETUP_PREFERENCES_KEY"
        private const val ACCOUNT_SETUP_IN_PROGRESS = "ACCOUNT_SETUP_IN_PROGRESS"
    }
}
