package device.info

import android.content.Context
import java.util.UUID

/**
 * This install's device identity: [AndroidDeviceInfo] plus a device id drawn once at random and
 * kept in the app's preferences, so it stays the same across starts.
 */
class DeviceIdentity private constructor(override val deviceId: String) :
    IdentifiedDeviceInfo, DeviceInfo by AndroidDeviceInfo {

    companion object {
        private const val PREFERENCES = "device_identity"
        private const val KEY_DEVICE_ID = "device_id"

        @Volatile
        private var instance: DeviceIdentity? = null

        fun getInstance(context: Context): DeviceIdentity = instance ?: synchronized(this) {
            instance ?: create(context).also { instance = it }
        }

        private fun create(context: Context): DeviceIdentity {
            val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            val deviceId = preferences.getString(KEY_DEVICE_ID, null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }
            return DeviceIdentity(deviceId)
        }
    }
}
