package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import app.settings.PermissionSetting as AmbientDevicePropertyEnum
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientManager
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.LocationManagerCompatWrapper
import ambient.device.AmbientDevicePropertyItem
import com.lorvirio.alarmmobile.android.util.toZeroOrOneString
import com.lorvirio.alarmmobile.core.util.AndroidServiceManager

/**
 * BroadcastReceiver that listens for broadcasts that denote changes to device settings
 * and sends the changed setting as an Ambient device property update.
 * Each affected setting is indicated by the intent action.
 */
class AmbientDeviceSettingChangeReceiver(
    private val androidServiceManager: AndroidServiceManager,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val locationManager: LocationManager,
    private val ambientManager: AmbientManager,
    private val locationManagerCompatWrapper: LocationManagerCompatWrapper = LocationManagerCompatWrapper()
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Each action maps to exactly one property. Its value is read from the system when the
        // broadcast arrives, not from intent extras.
        val propertyItem = when (intent.action) {
            PowerManager.ACTION_POWER_SAVE_MODE_CHANGED -> {
                getSystemBatteryOptimizationPropertyItem()
            }
            ACTION_POWER_SAVE_WHITELIST_CHANGED -> {
                getAppBatteryOptimizationPropertyItem()
            }
            ACTION_APP_BLOCK_STATE_CHANGED -> {
                getAppPushNotificationsPropertyItem()
            }
            LocationManager.MODE_CHANGED_ACTION -> {
                getSystemLocationServicesPropertyItem()
            }
            else -> {
                // Unrelated actions yield no item, so nothing is sent.
                null
            }
        }

        // Only the setting named by this broadcast is sent. Other properties are not re-read.
        if (propertyItem != null) {
            ambientManager.sendDevicePropertyUpdate(propertyItem)
        }
    }

    /**
     * Returns an [AmbientDevicePropertyItem] that describes whether the app
     * is being optimized ("restricted") in the battery settings of the user's device.
     */
    private fun getAppBatteryOptimizationPropertyItem(): AmbientDevicePropertyItem {
        // The boolean is turned into a string by toZeroOrOneString, so every property value here
        // has the same two-valued encoding.
        return AmbientDevicePropertyItem(
            property = AmbientDevicePropertyEnum.AppAndroidBatteryOptimization,
            value = androidServiceManager.isBatteryOptimizationOnForApp().toZeroOrOneString()
        )
    }

    /**
     * Returns an [AmbientDevicePropertyItem] that describes whether the app has
     * push notifications enabled in the notification settings of the user's device.
     */
    private fun getAppPushNotificationsPropertyItem(): AmbientDevicePropertyItem {
        return AmbientDevicePropertyItem(
            property = AmbientDevicePropertyEnum.AppPushNotifications,
            value = notificationManagerCompat.areNotificationsEnabled().toZeroOrOneString()
        )
    }

    /**
     * Returns an [AmbientDevicePropertyItem] that describes whether battery
     * saver is on in the battery settings of the user's device
     */
    private fun getSystemBatteryOptimizationPropertyItem(): AmbientDevicePropertyItem {
        return AmbientDevicePropertyItem(
            property = AmbientDevicePropertyEnum.SystemAndroidBatteryOptimization,
            value = androidServiceManager.isBatteryOptimizationOnForDevice().toZeroOrOneString()
        )
    }

    /**
     * Returns an [AmbientDevicePropertyItem] that describes whether location services
     * are enabled in the device settings of the user's device.
     */
    private fun getSystemLocationServicesPropertyItem(): AmbientDevicePropertyItem {
        // The compat wrapper is used rather than calling the LocationManager directly; it also
        // makes the check replaceable in tests.
        return AmbientDevicePropertyItem(
            property = AmbientDevicePropertyEnum.SystemLocationServices,
            value = locationManagerCompatWrapper.isLocationEnabled(locationManager).toZeroOrOneString()
        )
    }

    /**
     * These actions are compared with plain string equality in onReceive, so each constant must
     * match the broadcast action exactly.
     */
    companion object {
        // Intent actions matched by their raw values
        private const val ACTION_POWER_SAVE_WHITELIST_CHANGED = "android.os.action.POWER_SAVE_WHITELIST_CHANGED"
        private const val ACTION_APP_BLOCK_STATE_CHANGED = "android.app.action.APP_BLOCK_STATE_CHANGED"
    }

}
