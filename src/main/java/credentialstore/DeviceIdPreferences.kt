package credentialstore

import app.prefs3.SharedPreferencesStore
import credentials.CredentialInfo

/**
 * [app.prefs3.SharedPreferencesStore]-backed implementation of [DeviceIdStore].
 *
 * Stores [credentials.CredentialInfo.globalDeviceId] as a [Long] under key
 * `"global_device_id"`. `-1` is passed as the default to
 * [app.prefs3.SharedPreferencesStore.getLongValue] and a read value of `-1`
 * is treated as absent.
 *
 * @property preferencesAdapter Underlying key-value persistence.
 */
internal class DeviceIdPreferences(
    private val preferencesAdapter: SharedPreferencesStore
) : DeviceIdStore {

    override fun read(): CredentialInfo? {
        // -1 is also the absent marker, so a stored id of -1 reads back as null.
        val globalDeviceId = preferencesAdapter.getLongValue(KEY_GLOBAL_DEVICE_ID, -1L)
        return if (globalDeviceId == -1L) {
            null
        } else {
            CredentialInfo(globalDeviceId = globalDeviceId)
        }
    }

    /**
     * There is no clear override, so the inherited no-op leaves the stored id in place.
     */
    override fun write(value: CredentialInfo) {
        preferencesAdapter.putLong(KEY_GLOBAL_DEVICE_ID, value.globalDeviceId)
    }

    companion object {
        private const val KEY_GLOBAL_DEVICE_ID = "global_device_id"
    }
}
