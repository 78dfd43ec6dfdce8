/*
 * Stores Android Auto settings for each customer in a private SharedPreferences file. The item
 * list is saved as Gson JSON, supported device ids are saved as comma-joined strings under keys
 * picked by device type, and one global flag records that the excluded-devices message was shown.
 * Getters and setters share the same key builders, so a value is read back only with the same
 * customer id and device type.
 */
package androidauto2

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.reflect.TypeToken
import app.util3.GsonHolder
import app.prefs3.SharedPreferencesStore

@StabilityInferred(parameters = 0)
class AndroidAutoPreferences(context: Context) : SharedPreferencesStore(
    context.getSharedPreferences(AndroidAutoPreferences.Companion.ANDROID_AUTO_PREFERENCES_KEY, Context.MODE_PRIVATE)
) {

    fun getAndroidAutoItems(customerId: Int): List<AndroidAutoItemModel>? {
        var androidAutoItems: List<AndroidAutoItemModel>? = null
        // The key is the list prefix plus the id, so customer 42 reads ANDROID_AUTO_ITEMS_LIST_42.
        val gsonStringData = getStringValue(ANDROID_AUTO_ITEMS_LIST_KEY + customerId)
        // A null string is returned as null, while an empty string gives an empty list.
        if (gsonStringData == null) {
            return androidAutoItems;
        }
        if (gsonStringData.isEmpty()) {
            return emptyList()
        }
        // The array TypeToken lets Gson build AndroidAutoItemModel elements, and asList then wraps
        // the array.
        val type = object : TypeToken<Array<AndroidAutoItemModel>>() {}.type
        val arrayItems = GsonHolder.gson.fromJson<Array<AndroidAutoItemModel>>(gsonStringData, type) as Array<AndroidAutoItemModel>
        return arrayItems.asList()
    }

    fun getSupportedDevices(customerId: Int, deviceTypeId: Int): List<Int> {
        // For example, a stored "3,7" gives [3, 7] and an empty string gives an empty list; any
        // entry that is not an integer makes toInt throw.
        return getString(buildDeviceKey(customerId, deviceTypeId), "")!!
            .takeIf { it.isNotEmpty() }
            ?.split(",")
            ?.map { it.toInt() } ?: emptyList()
    }
    fun isExcludedDevicesMessageShown(): Boolean {
        return getBoolean(EXCLUDED_DEVICES_MESSAGE_KEY, false)
    }

    fun setAndroidAutoItems(customerId: Int, androidAutoItems: List<AndroidAutoItemModel>) {
        val json = GsonHolder.gson.toJson(androidAutoItems)
        putString(ANDROID_AUTO_ITEMS_LIST_KEY + customerId, json)
    }

    fun setSupportedDevices(customerId: Int, devices: List<Int>, deviceType: Int) {
        removeSupportedDevices(customerId)
        // With the comma join, [3, 7] is stored as "3,7" and an empty list as "", which
        // getSupportedDevices reads back as an empty list.
        putString(buildDeviceKey(customerId, deviceType), devices.joinToString(","))
    }
    fun markExcludedDevicesMessageShown() {
        putBoolean(EXCLUDED_DEVICES_MESSAGE_KEY, true)
    }

    private fun removeSupportedDevices(customerId: Int) {
        remove(buildKey(customerId, SUPPORTED_DEVICES_KEY_))
    }

    private fun buildDeviceKey(customerId: Int, deviceType: Int): String {
        // Device type 36 picks the garages prefix and 115 picks the gates prefix; any other type
        // produces an empty key string.
        val deviceKeyPrefix = when (deviceType) {
            36 -> SUPPORTED_GARAGES_KEY_
            115 -> SUPPORTED_GATES_KEY_
            else -> ""
        }
        return if (deviceKeyPrefix.isNotEmpty()) {
            buildKey(customerId, deviceKeyPrefix)
        } else {
            ""
        }
    }

    /**
     * Plain concatenation with no separator: prefix SUPPORTED_GATES_KEY_ and customer 5 give
     * SUPPORTED_GATES_KEY_5.
     */
    private fun buildKey(customerId: Int, keyPrefix: String): String {
        return keyPrefix + customerId
    }

    companion object {
        private const val ANDROID_AUTO_PREFERENCES_KEY = "ANDROID_AUTO_PREFERENCES_KEY"
        private const val ANDROID_AUTO_ITEMS_LIST_KEY = "ANDROID_AUTO_ITEMS_LIST_"
        private const val SUPPORTED_GARAGES_KEY_ = "SUPPORTED_GARAGES_KEY_"
        private const val SUPPORTED_GATES_KEY_ = "SUPPORTED_GATES_KEY_"
        private const val SUPPORTED_DEVICES_KEY_ = "SUPPORTED_DEVICES_KEY_"
        private const val EXCLUDED_DEVICES_MESSAGE_KEY = "EXCLUDED_DEVICES_MESSAGE_KEY"
    }
}
