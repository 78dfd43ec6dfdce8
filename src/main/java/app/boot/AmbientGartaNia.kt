/*
 * Listens for four system broadcasts (battery-optimization whitelist, app notification block
 * state, power-save mode and location mode) and turns each one into a device property item for the
 * ambient service. Each action reads one fresh value from its checker when the broadcast arrives
 * and converts it with booleanToString. Any other action publishes nothing.
 */
package app.boot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.core.app.NotificationManagerCompat
import app.ambient2.LocationServiceChecker
import app.settings.PermissionSetting
import app.util2.booleanToString
import app.util4.DeviceStateChecker
import ambient.device.AmbientDevicePropertyItem
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2

internal class AmbientGartaNia(
        private val androidServiceManager: DeviceStateChecker,
        private val notificationManagerCompat: NotificationManagerCompat,
        private val locationManager: LocationManager,
        private val ambientManager: AmbientService2,
        private val locationManagerCompatWrapper: LocationServiceChecker = LocationServiceChecker()
) : BroadcastReceiver() {

    /**
     * A change to the whitelist is reported as the app-level battery optimization setting, using
     * isBatteryOptimizationEnabled.
     */
    private fun appBatteryOptimizationEvent() =
            AmbientDevicePropertyItem(PermissionSetting.AppAndroidBatteryOptimization,
                    androidServiceManager.isBatteryOptimizationEnabled().booleanToString())

    private fun appPushNotificationsEvent() =
            AmbientDevicePropertyItem(PermissionSetting.AppPushNotifications,
                    notificationManagerCompat.areNotificationsEnabled().booleanToString())

    /**
     * A power-save mode change is reported as the system battery optimization setting, using
     * isPowerSaveEnabled.
     */
    private fun systemBatteryOptimizationEvent() =
            AmbientDevicePropertyItem(PermissionSetting.SystemAndroidBatteryOptimization,
                    androidServiceManager.isPowerSaveEnabled().booleanToString())

    private fun locationServicesEvent() =
            AmbientDevicePropertyItem(PermissionSetting.SystemLocationServices,
                    locationManagerCompatWrapper.isLocationEnabled(locationManager).booleanToString())

    override fun onReceive(context: Context, intent: Intent) {
        // Each action is tied to exactly one setting. For example, MODE_CHANGED produces a
        // SystemLocationServices item from isLocationEnabled.
        val item = when (intent.action) {
            "android.os.action.POWER_SAVE_WHITELIST_CHANGED" -> appBatteryOptimizationEvent()
            "android.app.action.APP_BLOCK_STATE_CHANGED" -> appPushNotificationsEvent()
            "android.os.action.POWER_SAVE_MODE_CHANGED" -> systemBatteryOptimizationEvent()
            "android.location.MODE_CHANGED" -> locationServicesEvent()
            else -> null
        }
        // A null item, which comes from an unrecognised action, is dropped, so no event is
        // published.
        item?.let(ambientManager::publishDeviceProperty)
    }

    companion object
}
