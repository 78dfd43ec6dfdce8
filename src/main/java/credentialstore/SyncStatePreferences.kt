package credentialstore

import app.prefs3.SharedPreferencesStore

/**
 * [app.prefs3.SharedPreferencesStore]-backed implementation of [SyncStateStore].
 *
 * Stores two related values:
 * - The sync checksum under key `"checksum"` (default `"0000"`).
 * - The communicated-OK flag under key `"communicated_ok"`.
 *
 * Initial state: checksum `"0000"`, communicated OK `false`.
 *
 * @property preferencesAdapter Underlying key-value persistence.
 */
internal class SyncStatePreferences(
    private val preferencesAdapter: SharedPreferencesStore
) : SyncStateStore {

    /**
     * Reads false until first set. clear is not overridden, so the flag persists.
     */
    override var isCommunicatedOk: Boolean
        get() = preferencesAdapter.getBoolean(KEY_COMMUNICATED_OK, false)
        set(value) = preferencesAdapter.putBoolean(KEY_COMMUNICATED_OK, value)

    /**
     * Never returns null. An unset checksum reads as "0000", the same as a stored "0000".
     */
    override fun read(): String = preferencesAdapter.getString(KEY_CHECKSUM, "0000")

    override fun write(value: String) = preferencesAdapter.putString(KEY_CHECKSUM, value)

    companion object {
        private const val KEY_CHECKSUM = "checksum"
        private const val KEY_COMMUNICATED_OK = "communicated_ok"
    }
}
