package app.alarmmode.location

import app.alarmmode.location4.AddOrUpdateAlarmModeLocationRequest
import app.alarmmode.location4.GetAlarmModeLocationSettingsRequest
import app.alarmmode.settings.LocationGranularity
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import notification.request.GetPushNotificationSettingsRequest
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response.AddOrUpdateAlarmModeDeviceLocationSettingsResponse
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response.GetAlarmModeDeviceLocationSettingsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse

/**
 * The alarm mode device location settings client.
 */
class DeviceLocationSettingsClientImpl(
    applicationContext: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
) : DeviceLocationSettingsClient, BaseController(applicationContext, requestProcessor, listener) {
    /**
     * Fetch the alarm mode device location settings.
     */
    override suspend fun fetchDeviceLocationSettings(): GetAlarmModeDeviceLocationSettingsResponse = serviceCaller.sendMwsRequest(
        GetAlarmModeLocationSettingsRequest(
            customerId = DeviceStatus.currentCustomerId(),
        ),
    )

    /**
     * Fetch the push notification settings.
     *
     * @param getUpdatedNotifications - whether to request updated notifications.
     * @return - the push notification settings response.
     */
    override suspend fun fetchPushNotificationSettings(getUpdatedNotifications: Boolean): GetPushNotificationSettingsResponse = serviceCaller.sendMwsRequest(
        GetPushNotificationSettingsRequest(
            systemGroupId = DeviceStatus.currentCustomerId(),
            getUpdatedNotifications = getUpdatedNotifications,
        ),
    )

    /**
     * Handle the protocol callback rules for the different request objects we're attaching to.
     *
     * @param requestClass - the request class.
     * @return - true if we're handling the request.
     */
    override fun canHandle(requestClass: String) =
        requestClass == GetAlarmModeLocationSettingsRequest::class.java.canonicalName || requestClass == AddOrUpdateAlarmModeLocationRequest::class.java.canonicalName

    /**
     * Update the alarm mode device location settings.
     *
     * @param locationSharingEnabled - true if location sharing is enabled and false otherwise.
     * @param locationGranularity - the [LocationGranularity] to use.
     * @return - the callback response.
     */
    override suspend fun updateDeviceLocationSettings(
        locationSharingEnabled: Boolean,
        locationGranularity: LocationGranularity,
    ): AddOrUpdateAlarmModeDeviceLocationSettingsResponse = serviceCaller.sendMwsRequest(
        AddOrUpdateAlarmModeLocationRequest(
            customerId = DeviceStatus.currentCustomerId(),
            locationSharingEnabled = locationSharingEnabled,
            locationGranularity = locationGranularity.requestValue,
        ),
    )
}
