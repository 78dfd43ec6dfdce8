/*
 * Persists CredentialsStatus as three string preferences (device_id, kmd and cp) through
 * SharedPreferencesStore. write puts each field under its key, and read returns a
 * CredentialsStatus only when all three are found, otherwise null. clear is not overridden, so the
 * ValueStore default runs and leaves the keys in place.
 */
package credentialstore

import app.prefs3.SharedPreferencesStore
import credentials.CredentialsStatus

internal class DeviceSessionPreferences(private val preferencesAdapter: SharedPreferencesStore) :
    DeviceSessionStore {

    override fun read(): CredentialsStatus? {
        val deviceId: String? = preferencesAdapter.getStringValue(KEY_DEVICE_ID)
        val kmd: String? = preferencesAdapter.getStringValue(KEY_KMD)
        val cp: String? = preferencesAdapter.getStringValue(KEY_CP)

        return if (deviceId != null && kmd != null && cp != null) {
            CredentialsStatus(
                deviceId = deviceId,
                kmd = kmd,
                cp = cp
            )
        } else {
            null
        }
    }
    override fun write(value: CredentialsStatus) {
        preferencesAdapter.putString(KEY_DEVICE_ID, value.deviceId)
        preferencesAdapter.putString(KEY_KMD, value.kmd)
        preferencesAdapter.putString(KEY_CP, value.cp)
    }

    companion object {

        private const val KEY_DEVICE_ID: String = "device_id"

        private const val KEY_KMD = "kmd"

        private const val KEY_CP = "cp"

    }
}
