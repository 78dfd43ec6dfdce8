/*
 * Reports availability from DeviceInfo.isPlayServicesAvailable, once as a value cached at
 * construction and once as a fresh check per call.
 */
package app.capability

import android.content.Context
import app.util4.DeviceInfo

open class DeviceCapabilities(private val context: Context) {

    // Evaluated once when the instance is created
    private val available: Boolean = DeviceInfo.isPlayServicesAvailable(context)

    fun isAvailable(): Boolean {
        return available
    }

    /**
     * Unlike isAvailable, this repeats the check on every call, so it can change during the
     * instance's life.
     */
    fun isActive(): Boolean {
        return DeviceInfo.isPlayServicesAvailable(context)
    }
}
