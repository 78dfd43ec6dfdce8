/*
 * Keeps, for each integer key, a list of supported device integers in a private SharedPreferences
 * file, stored as one comma-joined string.
 */
package com.lorvirio.alarmmobile.android.feature.auto

import android.content.Context

import com.lorvirio.alarmmobilecore.android.database.BasePreferencesAdapter

internal class AndroidAutoPreferencesAdapter(context: Context) :
    BasePreferencesAdapter(context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)) {

    fun saveSupportedDevices(resultDeviceKey: Int, supportedDevices: List<Int>) {
        putString(getSupportedDevicesKey(resultDeviceKey), supportedDevices.joinToString(","))
    }

    fun getSupportedDevices(resultDeviceKey: Int): List<Int> {
        val supportedDevices = getString(getSupportedDevicesKey(resultDeviceKey), "")
        // An empty or missing value reads back as an empty list, which also covers saving an empty
        // list. A saved list of 3 and 7 is stored as "3,7" and parses back to 3 and 7.
        return if (supportedDevices.isNotEmpty()) {
            supportedDevices.split(",").map { Integer.parseInt(it) }
        } else {
            emptyList()
        }
    }

    /**
     * A key of 5 becomes "SUPPORTED_DEVICES_KEY_5", so each key has its own preference entry.
     */
    private fun getSupportedDevicesKey(resultDeviceKey: Int) = "SUPPORTED_DEVICES_KEY_$resultDeviceKey"

    companion object {
        private const val PREFERENCES_KEY = "ANDROID_AUTO_PREFERENCES_KEY"
    }
}
