/*
 * Stores CredentialUserInfo as four string preferences (firstName, lastName, position and email)
 * through SharedPreferencesStore. write puts each field under its own key, and read reassembles
 * the object only when all four are present. clear is not overridden, so the ValueStore default
 * applies.
 */
package credentialstore

import app.prefs3.SharedPreferencesStore
import credentials.CredentialUserInfo

/**
 * [SharedPreferencesStore]-backed implementation of [UserProfileStore].
 *
 * [read] returns `null` if any field is absent.
 *
 * @property preferencesAdapter Underlying key-value persistence.
 */
internal class UserProfilePreferences(
    private val preferencesAdapter: SharedPreferencesStore
) : UserProfileStore {

    override fun read(): CredentialUserInfo? {
        val firstName = preferencesAdapter.getStringValue(KEY_FIRST_NAME)
        val lastName = preferencesAdapter.getStringValue(KEY_LAST_NAME)
        val position = preferencesAdapter.getStringValue(KEY_POSITION)
        val email = preferencesAdapter.getStringValue(KEY_EMAIL)
        // For example, with firstName, lastName and email saved but position absent, this branch
        // yields null rather than a partial profile.
        return if (firstName != null && lastName != null && position != null && email != null) {
            CredentialUserInfo(
                firstName = firstName,
                lastName = lastName,
                position = position,
                email = email
            )
        } else {
            null
        }
    }

    /**
     * Overwrites the previous value under each key, so a later read returns exactly these four
     * strings.
     */
    override fun write(value: CredentialUserInfo) {
        preferencesAdapter.putString(KEY_FIRST_NAME, value.firstName)
        preferencesAdapter.putString(KEY_LAST_NAME, value.lastName)
        preferencesAdapter.putString(KEY_POSITION, value.position)
        preferencesAdapter.putString(KEY_EMAIL, value.email)
    }

    companion object {
        private const val KEY_FIRST_NAME = "firstName"
        private const val KEY_LAST_NAME = "lastName"
        private const val KEY_POSITION = "position"
        private const val KEY_EMAIL = "email"
    }
}
