package app.alarmmode.location

import app.alarmmode.settings.LocationGranularity
import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response.AddOrUpdateAlarmModeDeviceLocationSettingsResponse
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response.GetAlarmModeDeviceLocationSettingsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse

/**
 * Alarm mode device location settings calls. As a ViewCallbacks, an implementation also takes part
 * in callback routing. Each suspend call returns its response type directly, with no
 * CoroutineResponse wrapper.
 */
interface DeviceLocationSettingsClient : ViewCallbacks {
    /**
     * Fetch the alarm mode device location settings.
     */
    suspend fun fetchDeviceLocationSettings(): GetAlarmModeDeviceLocationSettingsResponse

    /**
     * Fetch the push notification settings.
     *
     * @param getUpdatedNotifications - whether to request updated notifications.
     * @return - the push notification settings response.
     */
    suspend fun fetchPushNotificationSettings(getUpdatedNotifications: Boolean): GetPushNotificationSettingsResponse

    /**
     * Update the alarm mode device location settings.
     *
     * @param locationSharingEnabled - true if location sharing is enabled and false otherwise.
     * @param locationGranularity - the [LocationGranularity] to use.
     * @return - the callback response.
     */
    suspend fun updateDeviceLocationSettings(
        locationSharingEnabled: Boolean,
        locationGranularity: LocationGranularity,
    ): AddOrUpdateAlarmModeDeviceLocationSettingsResponse
}
