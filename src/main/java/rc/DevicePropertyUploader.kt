/*
 * Keeps the device properties stored remotely for the unassociated participant's device in step
 * with the phone's current state. uploadDeviceProperties first compares each local value, rendered
 * as a string, with the value in the cached participants response. It builds and sends the item
 * list through setDeviceProperties only when something differs or the ambient service reports
 * invalid permissions. The same items are then written back into that cached response, so the next
 * comparison sees the new values and does not upload again. A device-specific update leaves out
 * the in-app acceptance items, both in the check and in the upload.
 */
package rc

import androidx.core.location.LocationManagerCompat as LocationManagerUtils
import androidx.core.app.NotificationManagerCompat
import android.location.LocationManager
import app.settings.LocationAccess
import app.settings.PermissionSetting
import app.core2.AlarmAppContract
import util.booleanToString
import app.util4.DeviceStateChecker
import app.ambient.utils.PermissionHelper
import ambient2.AmbientUtils
import ambient2.SystemServicesModule
import ambient.device.AmbientDevicePropertyItem
import gartania.GartaNiaService
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import java.util.TimeZone

class DevicePropertyUploader(
    private val alarmApplication: AlarmAppContract,
    private val ambientGartaNiaClient: GartaNiaService,
    private val customerId: Int,
    private val ambientManager: AmbientService2,
    private val acceptanceParameters: AcceptanceParameters?,
    ambientManagerInjectorUtils: SystemServicesModule = SystemServicesModule()
) {
    private val context = alarmApplication.context
    private val ambientUtils: AmbientUtils = ambientManagerInjectorUtils.provideAmbientUtils()
    private val deviceStateChecker: DeviceStateChecker = ambientManagerInjectorUtils.provideLocationHelper(alarmApplication.context)
    private val notificationManagerCompat: NotificationManagerCompat = ambientManagerInjectorUtils.provideNotificationManagerCompat(alarmApplication.context)
    private val locationManager: LocationManager = ambientManagerInjectorUtils.provideLocationManager(alarmApplication.context)
    private val permissionHelper: PermissionHelper = ambientManagerInjectorUtils.provideWearUtils()
    /**
     * Read once at construction, so a zone change after that is not seen by this instance, while
     * the hour offset is recomputed on every call.
     */
    private val deviceTimezone: TimeZone = ambientUtils.getDefaultTimeZone()

    fun uploadDeviceProperties(deviceSpecificUpdate: Boolean = false) {
        // With no acceptance parameters, nothing is compared or sent.
        if (acceptanceParameters == null) return
        if (!shouldUpdate(deviceSpecificUpdate, acceptanceParameters)) return

        val propertyItems = buildPropertyItems(acceptanceParameters, deviceSpecificUpdate)
        ambientGartaNiaClient.setDeviceProperties(customerId, propertyItems)
        // Runs after the upload so the cached response mirrors what was just sent; without it,
        // each later call would still see the old values and upload again.
        applyToRemoteItems(propertyItems)
    }

    private fun shouldUpdate(
        deviceSpecificUpdate: Boolean,
        acceptanceParameters: AcceptanceParameters
    ): Boolean {
        val needsUpdateCriteria = needsUpdate()
        // Device-specific calls ignore acceptance mismatches, matching buildPropertyItems, which
        // leaves the in-app items out in that case.
        return if (deviceSpecificUpdate) needsUpdateCriteria
        else needsUpdateCriteria || hasAcceptanceMismatch(acceptanceParameters)
    }

    private fun needsUpdate(): Boolean {
        // Checks stop at the first mismatch, and each one fetches the cached participants response
        // again. The last term forces an upload whenever the ambient service reports invalid
        // permissions, even if every stored value matches.
        return isAppBatteryOptimizationMismatch() ||
                isAppLocationMismatch() ||
                isPushNotificationsMismatch() ||
                isAppStepMismatch() ||
                isTimezoneMismatch() ||
                isSystemBatteryOptimizationMismatch() ||
                isSystemLocationMismatch() ||
                isMicrophoneMismatch() ||
                !ambientManager.hasValidPermissions()
    }

    /**
     * Covers the in-app push and location flags plus the three accept flags, which are all five
     * items that buildInAppProperties produces.
     */
    private fun hasAcceptanceMismatch(acceptanceParameters: AcceptanceParameters): Boolean {
        return isInAppPushMismatch() ||
                isInAppLocationMismatch() ||
                isInAppStepMismatch(acceptanceParameters) ||
                isInAppGpsMismatch(acceptanceParameters) ||
                isInAppDataShareMismatch(acceptanceParameters)
    }

    private fun buildPropertyItems(
        acceptanceParameters: AcceptanceParameters,
        deviceSpecificUpdate: Boolean
    ): List<AmbientDevicePropertyItem> {
        val propertyItems = mutableListOf<AmbientDevicePropertyItem>()

        // A full update sends 5 in-app items followed by 9 device items, 14 in all; a
        // device-specific one sends only the 9.
        if (!deviceSpecificUpdate) {
            val inAppList = buildInAppProperties(
                acceptanceParameters.dataSharing,
                acceptanceParameters.gpsAccept,
                acceptanceParameters.stepsAccept
            )

            propertyItems.addAll(inAppList)
        }

        propertyItems.addAll(buildDeviceProperties())

        return propertyItems
    }

    private fun applyToRemoteItems(propertyItems: List<AmbientDevicePropertyItem>) {
        val gartaNiaParticipants = alarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java)

        // Only properties already present on the first device of the unassociated participant are
        // overwritten. An item with no remote counterpart is skipped, not added, and a null
        // response skips everything.
        propertyItems.forEach { item ->
            val remoteItem = gartaNiaParticipants
                ?.findUnassociatedGartaNia()
                ?.devices?.firstOrNull()
                ?.properties?.find { it.property == item.property }

            remoteItem?.value = item.value
        }
    }

    private fun buildDeviceProperties(): List<AmbientDevicePropertyItem> {
        // The two timezone items are built here, so they go out even in device-specific updates.
        // Values are booleanToString strings, except for location, which uses a LocationAccess
        // value, and for the timezone id and hour offset.
        return listOf(
            // APP
            AmbientDevicePropertyItem(
                PermissionSetting.AppAndroidBatteryOptimization,
                booleanToString(deviceStateChecker.isBatteryOptimizationEnabled())
            ),
            AmbientDevicePropertyItem(
                PermissionSetting.AppLocationServices,
                locationServicesValue()
            ),
            AmbientDevicePropertyItem(
                PermissionSetting.AppPushNotifications,
                booleanToString(notificationManagerCompat.areNotificationsEnabled())
            ),
            AmbientDevicePropertyItem(
                PermissionSetting.AppStepActivity,
                booleanToString(ambientUtils.isWatchConnected(context))
            ),
            AmbientDevicePropertyItem(
                PermissionSetting.InAppTimezoneId,
                deviceTimezone.id
            ),
            AmbientDevicePropertyItem(
                PermissionSetting.InAppZoneOffset,
                ambientUtils.getTimeZoneOffsetHours().toString()
            ),

            // SYSTEM
            AmbientDevicePropertyItem(
                PermissionSetting.SystemAndroidBatteryOptimization,
                booleanToString(deviceStateChecker.isPowerSaveEnabled())
            ),
            AmbientDevicePropertyItem(
                PermissionSetting.SystemLocationServices,
                booleanToString(LocationManagerUtils.isLocationEnabled(locationManager))
            ),
            AmbientDevicePropertyItem(
                PermissionSetting.SystemMicrophone,
                booleanToString(ambientUtils.hasRecordAudioPermission(context))
            ),
        )
    }

    private fun buildInAppProperties(dataSharingAccept: Boolean, gpsAccept: Boolean, stepsAccept: Boolean): List<AmbientDevicePropertyItem> {
        // The two enabled flags come from cached settings responses, while the three accept flags
        // are the caller's AcceptanceParameters as given.
        return listOf(
            AmbientDevicePropertyItem(
                PermissionSetting.InAppLocationServices,
                booleanToString(isLocationEnabled())
            ),
            AmbientDevicePropertyItem(
                PermissionSetting.InAppPushNotifications,
                booleanToString(isPushNotificationsEnabled())
            ),
            AmbientDevicePropertyItem(
                PermissionSetting.InAppDataShareAccept,
                booleanToString(dataSharingAccept)
            ),
            AmbientDevicePropertyItem(
                PermissionSetting.InAppLocationShareAccept,
                booleanToString(gpsAccept)
            ),
            AmbientDevicePropertyItem(
                PermissionSetting.InAppStepActivityShareAccept,
                booleanToString(stepsAccept)
            ),
        )
    }

    private fun isAppBatteryOptimizationMismatch() =
        findRemoteValue(PermissionSetting.AppAndroidBatteryOptimization) != booleanToString(deviceStateChecker.isBatteryOptimizationEnabled())

    private fun isAppLocationMismatch()  =
        findRemoteValue(PermissionSetting.AppLocationServices) != locationServicesValue()

    private fun isSystemBatteryOptimizationMismatch() =
        findRemoteValue(PermissionSetting.SystemAndroidBatteryOptimization) != booleanToString(deviceStateChecker.isPowerSaveEnabled())

    private fun isSystemLocationMismatch() =
        findRemoteValue(PermissionSetting.SystemLocationServices) != booleanToString(LocationManagerUtils.isLocationEnabled(locationManager))

    private fun isInAppLocationMismatch() =
        findRemoteValue(PermissionSetting.InAppLocationServices) != booleanToString(isLocationEnabled())

    /**
     * Walks the cached participants response to the first device of the unassociated participant
     * and returns that property's value. It returns null if the response, participant, device or
     * property is missing. Because the mismatch checks compare against non-null strings, a
     * property never stored remotely counts as a mismatch on every call.
     */
    private fun findRemoteValue(deviceProperty: PermissionSetting): String? {
        val gartaNiaParticipants = alarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java)

         return gartaNiaParticipants
            ?.findUnassociatedGartaNia()
            ?.devices?.firstOrNull()
            ?.properties?.find { it.property === deviceProperty }
            ?.value
    }

    private fun isPushNotificationsMismatch() =
        findRemoteValue(PermissionSetting.AppPushNotifications) != booleanToString(notificationManagerCompat.areNotificationsEnabled())

    private fun isAppStepMismatch() =
        findRemoteValue(PermissionSetting.AppStepActivity) != booleanToString(ambientUtils.isWatchConnected(context))

    private fun isInAppStepMismatch(acceptanceParameters: AcceptanceParameters) =
        findRemoteValue(PermissionSetting.InAppStepActivityShareAccept) != booleanToString(acceptanceParameters.stepsAccept)

    private fun isInAppGpsMismatch(acceptanceParameters: AcceptanceParameters): Boolean =
        findRemoteValue(PermissionSetting.InAppLocationShareAccept) != booleanToString(acceptanceParameters.gpsAccept)

    private fun isInAppDataShareMismatch(acceptanceParameters: AcceptanceParameters): Boolean =
        findRemoteValue(PermissionSetting.InAppDataShareAccept) != booleanToString(acceptanceParameters.dataSharing)

    private fun isTimezoneMismatch() =
        findRemoteValue(PermissionSetting.InAppTimezoneId) != deviceTimezone.id ||
                findRemoteValue(PermissionSetting.InAppZoneOffset)?.toDouble() != ambientUtils.getTimeZoneOffsetHours()

    private fun isInAppPushMismatch() =
        findRemoteValue(PermissionSetting.InAppPushNotifications) != booleanToString(isPushNotificationsEnabled())

    private fun isLocationEnabled(): Boolean {
        val response = alarmApplication.getResponse(GetGeoLocationSettingsResponse::class.java)

        // Elvis binds tighter than &&, so this is true only when isTracking is true and
        // isNotificationsEnabled is exactly false; a missing response yields false.
        return response?.isTracking ?: false && response?.isNotificationsEnabled == false
    }

    private fun isPushNotificationsEnabled(): Boolean {
        val getPushNotificationSettingsResponse =
            alarmApplication.getResponse(GetPushNotificationSettingsResponse::class.java)

        // True only when the user is subscribed and notificationsPausedBits equals 0, so any set
        // pause bit reports disabled; a missing response yields false.
        return getPushNotificationSettingsResponse?.subscribedToPushNotifications ?: false
                && getPushNotificationSettingsResponse?.notificationsPausedBits == 0
    }

    private fun isMicrophoneMismatch() =
        findRemoteValue(PermissionSetting.SystemMicrophone) != booleanToString(ambientUtils.hasRecordAudioPermission(context))

    private fun locationServicesValue() : String {
        val hasFineLocationPermission = permissionHelper.hasFineLocationPermission(context)
        val hasBackgroundLocationPermission = permissionHelper.hasBackgroundLocationPermission(context)

        // Background permission counts only together with fine permission. Fine plus background
        // gives ALWAYS, fine alone gives WHILE_USING_THE_APP, and background alone or neither
        // gives NEVER.
        return when {
            hasFineLocationPermission && hasBackgroundLocationPermission -> LocationAccess.ALWAYS.value
            hasFineLocationPermission -> LocationAccess.WHILE_USING_THE_APP.value
            else -> LocationAccess.NEVER.value
        }
    }

    /**
     * The user's consent choices. They feed the three in-app accept items and the acceptance
     * mismatch checks, and a null instance turns uploading off entirely.
     */
    data class AcceptanceParameters(
        val dataSharing: Boolean,
        val gpsAccept: Boolean,
        val stepsAccept: Boolean
    )
}
