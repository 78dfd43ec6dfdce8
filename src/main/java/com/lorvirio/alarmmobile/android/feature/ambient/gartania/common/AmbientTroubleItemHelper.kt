/*
 * Builds the list of ambient trouble items shown to a care receiver. It reads cached web-service
 * responses from AlarmApplication along with live device state. The checks run only when the
 * current device is active according to the first care-receiver item's permissions. They run in a
 * fixed order: location sharing, location services, push notifications, then battery optimization.
 * Every item is built the same way: localized strings, an optional settings Intent or lazy
 * fragment provider, marked actionable, with condition type -2.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.common

import android.content.Intent
import android.provider.Settings
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetCareReceiversListResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientManager
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import com.lorvirio.alarmmobile.android.feature.trouble.businessobject.LocalTroubleItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import com.lorvirio.alarmmobile.core.util.AndroidServiceManager

/**
 * Manager for ambient related trouble items.
 */
class AmbientTroubleItemHelper(private val alarmApplication: AlarmApplication,
                               private val ambientManager: AmbientManager = AmbientManager.getInstance(alarmApplication),
                               private val utils: AmbientGartaNiaUtils = AmbientGartaNiaUtils(),
                               private val androidServiceManager : AndroidServiceManager = AndroidServiceManager(alarmApplication.context)) {

    /**
     * Creates its fragment only when asked, through the provider lambda. A null provider yields a
     * null fragment, which leaves the item to rely on its Intent.
     */
    class AmbientTroubleItem(private val fragmentProvider: (() -> AlarmFragment?)?) : LocalTroubleItem() {
        override fun getFragmentToLaunch(): AlarmFragment? {
            return fragmentProvider?.invoke()
        }
    }

    fun getAmbientTroubleItems(): MutableList<LocalTroubleItem> {
        val troubleItems = mutableListOf<LocalTroubleItem>()

        // Only the first entry of ambientGartaNiaItems is used. A missing response or empty list
        // passes null permissions to isCurrentDeviceActive.
        val getCareReceiversListResponse = alarmApplication.getCachedResponse(
                GetCareReceiversListResponse::class.java)

        if (ambientManager.isCurrentDeviceActive(
                        getCareReceiversListResponse?.ambientGartaNiaItems?.firstOrNull()?.ambientGartaNiaPermissions)) {
            addLocationSharingTroubleItemIfNeeded(troubleItems)
            addLocationServicesTroubleItemIfNeeded(troubleItems)
            addNotificationTroubleItemIfNeeded(troubleItems)
            addBatteryOptimizationTroubleItems(troubleItems)
        }

        // Empty when the device is not active, since no check runs in that case.
        return troubleItems
    }

    private fun addBatteryOptimizationTroubleItems(troubleItems: MutableList<LocalTroubleItem>) {

        // App-level and device-wide battery optimization are checked independently, so both items
        // can appear together. Each one opens a different settings screen and reuses its trouble
        // string as its content description.
        if (androidServiceManager.isBatteryOptimizationOnForApp) {
            val ignoreBatteryOptimizationIntent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
            troubleItems.add(buildAmbientTroubleItem(R.string.location_issue_battery_app_specific, R.string.location_issue_battery_app_specific, ignoreBatteryOptimizationIntent))
        }
        if (androidServiceManager.isBatteryOptimizationOnForDevice) {
            val batterySaverIntent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
            troubleItems.add(buildAmbientTroubleItem(R.string.location_issue_battery, R.string.location_issue_battery, batterySaverIntent))
        }
    }

    private fun addNotificationTroubleItemIfNeeded(troubleItems: MutableList<LocalTroubleItem>) {
        // Without FCM permission no notification item is added at all, even if notifications are
        // off.
        if (!utils.hasFCMPermission()) {
            return
        }

        val getPushNotificationSettingsResponse = alarmApplication.getCachedResponse(
                GetPushNotificationSettingsResponse::class.java)

        // A missing cached settings response counts as a problem, as does being unsubscribed. Any
        // non-zero notificationsPausedBits also counts, for example a value of 1.
        if (getPushNotificationSettingsResponse == null
                || !getPushNotificationSettingsResponse.subscribedToPushNotifications
                || getPushNotificationSettingsResponse.notificationsPausedBits != 0) {
            // Passes no Intent, so the item opens the mobile notifications edit fragment through
            // the provider.
            troubleItems.add(buildAmbientTroubleItem(
                    R.string.ambient_push_notification_issue,
                    R.string.ambient_push_notification_content_description,
                    null,
                    { SettingsAndAccountFragmentsFeatureProvider.provideMobileNotificationsEditFragment() }))
        }
    }

    private fun buildAmbientTroubleItem(troubleDescriptionResId: Int,
                                        contentDescriptionResId: Int?,
                                        intent: Intent? = null,
                                        fragmentProvider: (() -> AlarmFragment?)? = null): AmbientTroubleItem {
        // contentDescription is assigned only when a resource id is given. The null-description
        // callers leave whatever LocalTroubleItem already holds.
        return AmbientTroubleItem(fragmentProvider).apply {
            troubleDescription = alarmApplication.context.getString(
                    troubleDescriptionResId)
            contentDescriptionResId?.let {
                contentDescription = alarmApplication.context.getString(
                        contentDescriptionResId)
            }
            setIsActionable(true)
            // Every item built here gets the same condition type, -2.
            troubleConditionType = -2
            this.intent = intent
        }
    }

    /**
     * Location sharing is ON only if the location permission is granted,
     * gps AND dataShare have been accepted, and location services are enabled;
     * otherwise a location sharing trouble item is added.
     */
    private fun addLocationSharingTroubleItemIfNeeded(troubleItems: MutableList<LocalTroubleItem>) {
        val getCareReceiversListResponse = alarmApplication.getCachedResponse(
                GetCareReceiversListResponse::class.java)

        // A missing response, item, permissions object or flag defaults to false, which leads to a
        // sharing trouble item.
        val dataShareAccept = getCareReceiversListResponse?.ambientGartaNiaItems?.firstOrNull()?.ambientGartaNiaPermissions?.dataShareAccept
                ?: false
        val gpsAccept = getCareReceiversListResponse?.ambientGartaNiaItems?.firstOrNull()?.ambientGartaNiaPermissions?.gpsAccept
                ?: false
        val hasLocationPermission = utils.hasLocationPermission(alarmApplication.context)
        // Only checked when every other condition holds
        val locationServicesTurnedOn = { utils.isLocationServicesTurnedOn(alarmApplication.context) }
        // Example: permission granted, gpsAccept true and dataShareAccept false. The && stops
        // before the lambda runs, so location services are never queried and the item is still
        // added.
        val isLocationSharingEnabled = hasLocationPermission && gpsAccept && dataShareAccept && locationServicesTurnedOn()

        if (!isLocationSharingEnabled) {
            troubleItems.add(buildAmbientTroubleItem(
                    R.string.ambient_location_sharing_issue,
                    null,
                    fragmentProvider = GartaNiaFragmentsFeatureProvider::provideGartaNiaSharingPreferenceFragment))
        }
    }

    private fun addLocationServicesTroubleItemIfNeeded(troubleItems: MutableList<LocalTroubleItem>) {
        // Uses the same location permission check as the sharing method. With that permission
        // missing, both a sharing item and a services item are added.
        val hasLocationPermission = utils.hasLocationPermission(alarmApplication.context)
        val getGeoLocationSettingsResponse = alarmApplication.getCachedResponse(GetGeoLocationSettingsResponse::class.java)
        val hasActivityRecognitionPermission = utils.hasActivityRecognitionPermission(alarmApplication.context)
        // Geo-location counts as enabled only with a cached response that is self-subscribed and
        // not self-paused. A missing response disables it.
        val geoLocationEnabled = (getGeoLocationSettingsResponse != null
                && getGeoLocationSettingsResponse.selfSubscribedToGeoLocation
                && !getGeoLocationSettingsResponse.selfPausedGeoLocation)

        // Activity recognition permission is required here but not for sharing. The
        // location-services query comes last, so && evaluates it only when the other three hold.
        val isLocationSettingsEnabled = hasLocationPermission && geoLocationEnabled && hasActivityRecognitionPermission && utils.isLocationServicesTurnedOn(alarmApplication.context)

        if (!isLocationSettingsEnabled) {
            troubleItems.add(buildAmbientTroubleItem(
                    R.string.ambient_location_services_issue,
                    null,
                    fragmentProvider = LocationSharingFragmentProvider::provideLocationSharingStatusFragment))
        }
    }
}
