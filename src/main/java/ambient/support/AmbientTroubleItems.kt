/*
 * Builds the list of trouble items shown for the ambient feature, each a navigation entry that
 * either opens a fragment built on demand or carries a settings Intent. getTroubleItems first
 * checks whether ambient is supported. If it is, it runs the location-sharing, location-services,
 * push-notification and battery checks in that order, and each check appends its items. The voice
 * check runs separately, gated by its own permission. Checks read server responses held by the
 * application through getResponse, and device state through AmbientUtils, DeviceStateChecker and
 * NotificationManager. All items are built by buildTroubleItem, and the list order follows the
 * order of the checks.
 */
package ambient.support

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import ambientres.R
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.permissions.talsaren.TalsaRenParticipantPermission
import app.util4.DeviceStateChecker
import audio.permissions.AmbientVoiceAccessChecker
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment.AmbientEnableLocationFragment
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.fragment.VoiceMissingPermissionsFragment
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.CytaFenFragment
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import locationres.R as LocationR
import navigation.menu.FragmentNavigationItem

/**
 * Collaborators default to ones built from the application's context, so callers can pass their
 * own; notificationManager is read only by the voice check.
 */
class AmbientTroubleItems(
    private val alarmApplication: AlarmAppContract,
    private val ambientManager: AmbientService2 = AmbientService2.getInstance(alarmApplication),
    private val utils: AmbientUtils = AmbientUtils(),
    private val androidServiceManager: DeviceStateChecker = DeviceStateChecker(alarmApplication.context),
    private val notificationManager: NotificationManager = (alarmApplication.context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager)
) {

    /**
     * Can add two items, one per setting, and both use the battery title; the power-save item
     * repeats that title as its description. Both carry a settings Intent and no fragment.
     */
    private fun addBatteryTroubles(troubleItems: MutableList<FragmentNavigationItem>) {
        if (androidServiceManager.isBatteryOptimizationEnabled()) {
            troubleItems.add(
                buildTroubleItem(
                    LocationR.string.location_issue_battery,
                    LocationR.string.location_issue_battery_app_specific,
                    Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS),
                    null
                )
            )
        }
        if (androidServiceManager.isPowerSaveEnabled()) {
            troubleItems.add(
                buildTroubleItem(
                    LocationR.string.location_issue_battery,
                    LocationR.string.location_issue_battery,
                    Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS),
                    null
                )
            )
        }
    }

    /**
     * Adds the item only when the geo-location settings response exists and any condition fails:
     * all location permissions held, no tracking with notifications off, activity-recognition
     * permission held, location mode not off. Example: isTracking true with isNotificationsEnabled
     * false adds the item even if every device check passes. With no response, nothing is added,
     * even with location off.
     */
    private fun addLocationServicesTrouble(troubleItems: MutableList<FragmentNavigationItem>) {
        val connected = utils.isConnected(alarmApplication.context)
        val serverSupportsPushNotification =
            alarmApplication.getResponse(GetGeoLocationSettingsResponse::class.java)
        val locationEnabled = utils.isLocationEnabled(alarmApplication.context)
        val notificationsError =
            serverSupportsPushNotification?.isTracking == true && !serverSupportsPushNotification.isNotificationsEnabled
        val showItem =
            !connected || notificationsError || !locationEnabled || !isLocationUsable(this)

        if (serverSupportsPushNotification != null && showItem) {
            troubleItems.add(
                buildTroubleItem(
                    R.string.ambient_location_services_issue,
                    null,
                    null,
                    ::createLocationFragment
                )
            )
        }
    }

    /**
     * True when the device location mode is anything but off.
     */
    private fun isLocationUsable(owner: AmbientTroubleItems): Boolean {
        return owner.utils.isAmbientServiceActive(owner.alarmApplication.context)
    }

    private fun createLocationFragment(): AlarmFragment {
        return AmbientEnableLocationFragment.newInstance(2)
    }

    /**
     * Adds the item whenever locationError is false. That is, it is skipped only when location
     * permissions are held, gpsAccept and dataShareAccept are both true, and location mode is not
     * off. A missing participant item, device or permission set makes both flags false, so the
     * item is added.
     */
    private fun addLocationSharingTrouble(troubleItems: MutableList<FragmentNavigationItem>) {
        val gartaNiaItem = getGartaNiaItem()
        val firstDevice = gartaNiaItem?.firstDevice
        val circlePermissions = firstDevice?.myCirclePermissions

        val gpsSetup = if (gartaNiaItem != null && firstDevice != null && circlePermissions != null) circlePermissions.dataShareAccept else false
        // Looks the participant item up a second time instead of reusing gartaNiaItem.
        val gpsAccept = getGartaNiaItem()?.firstDevice?.myCirclePermissions?.gpsAccept ?: false
        val connected = utils.isConnected(alarmApplication.context)
        val locationError = connected && gpsAccept && gpsSetup && isLocationSharingEnabled(this)
        if (!locationError) {
            troubleItems.add(
                buildTroubleItem(
                    R.string.ambient_location_sharing_issue,
                    null,
                    null,
                    ::createLocationSharingFragment
                )
            )
        }
    }

    private fun isLocationSharingEnabled(owner: AmbientTroubleItems): Boolean {
        return owner.utils.isAmbientServiceActive(owner.alarmApplication.context)
    }

    private fun createLocationSharingFragment(): AlarmFragment {
        return AmbientEnableLocationFragment.newInstance(1)
    }

    /**
     * Runs only when the CytaFen access gate passes. A missing push-settings response counts as no
     * error. Otherwise, being unsubscribed or having any nonzero notificationsPausedBits is an
     * error; for example, subscribed with paused bits 4 adds the item.
     */
    private fun addPushNotificationTrouble(troubleItems: MutableList<FragmentNavigationItem>) {
        val pushNotificationsRequired = utils.canAccessMultiSystem()
        if (pushNotificationsRequired) {
            val serverSupportsPushNotification =
                alarmApplication.getResponse(GetPushNotificationSettingsResponse::class.java)
            val notificationsError =
                serverSupportsPushNotification?.let {
                    !it.subscribedToPushNotifications || it.notificationsPausedBits != 0
                } ?: false

            if (notificationsError) {
                troubleItems.add(
                    buildTroubleItem(
                        R.string.ambient_push_notification_issue,
                        R.string.ambient_push_notification_content_description,
                        null,
                        ::createNotificationFragment
                    )
                )
            }
        }
    }

    private fun createNotificationFragment(): AlarmFragment {
        return CytaFenFragment.newInstance(false, true)
    }

    private fun addVoiceTrouble(troubleItems: MutableList<FragmentNavigationItem>) {
        troubleItems.add(
            buildTroubleItem(
                R.string.family_circle_voice_trouble_item_title,
                R.string.family_circle_voice_trouble_item_description,
                null,
                ::createVoiceFragment
            )
        )
    }

    private fun createVoiceFragment(): AlarmFragment {
        return VoiceMissingPermissionsFragment()
    }

    private fun needsFullScreenPermission(): Boolean {
        // Needed when ambient mode or the microphone permission is missing, or when the date/time
        // is valid and NotificationManager refuses full-screen intents (as the voice permission
        // screen checks them).
        val voiceUtils = ambient2.AmbientUtils()
        return !voiceUtils.isAmbientModeEnabled(alarmApplication.context) ||
                !voiceUtils.hasRecordAudioPermission(alarmApplication.context) ||
                (voiceUtils.isDateTimeValid() && !notificationManager.canUseFullScreenIntent())
    }

    /**
     * Strings are resolved from the application context when the item is built. In this file each
     * item carries exactly one of activityIntent or fragmentBuilder, and the other is null.
     */
    private fun buildTroubleItem(
        titleId: Int,
        contentDescriptionId: Int?,
        activityIntent: Intent?,
        fragmentBuilder: (() -> AlarmFragment)?
    ): FragmentTroubleItem {
        return FragmentTroubleItem(fragmentBuilder).apply {
            deviceName = alarmApplication.context.getString(titleId)
            contentDescriptionId?.let {
                // deviceName always holds the title text; the optional second string goes into
                // title.
                title = alarmApplication.context.getString(it)
            }
            isConnected = true
            // Every item is actionable (connected) with frame count -2.
            frameCount = -2
            intent = activityIntent
        }
    }

    /**
     * Null when no participants response is held or findUnassociatedGartaNia finds none.
     */
    private fun getGartaNiaItem(): AmbientGartaNiaItem? {
        val response =
            alarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java)
        return response?.findUnassociatedGartaNia()
    }

    /**
     * All three must hold: the participant permission, an item whose deviceStatus is 2, and circle
     * permissions accepted by AmbientService2. A missing item fails the status test, so evaluation
     * stops before the circle-permissions check.
     */
    private fun isAmbientSupported(multiSystemAccessManager: SystemGroupStore): Boolean {
        return multiSystemAccessManager.checkPermission(TalsaRenParticipantPermission()) &&
            getGartaNiaItem()?.deviceStatus == 2 &&
            ambientManager.hasValidPermissions(getGartaNiaItem()?.firstDevice?.myCirclePermissions)
    }

    /**
     * Voice is checked even when ambient is unsupported, so the list can hold only the voice item.
     * An empty list means no trouble was found.
     */
    fun getTroubleItems(multiSystemAccessManager: SystemGroupStore): List<FragmentNavigationItem> {
        val troubleItems = mutableListOf<FragmentNavigationItem>()
        if (isAmbientSupported(multiSystemAccessManager)) {
            addLocationSharingTrouble(troubleItems)
            addLocationServicesTrouble(troubleItems)
            addPushNotificationTrouble(troubleItems)
            addBatteryTroubles(troubleItems)
        }

        if (multiSystemAccessManager.checkPermission(AmbientVoiceAccessChecker()) && needsFullScreenPermission()) {
            addVoiceTrouble(troubleItems)
        }

        return troubleItems
    }

    /** Navigation item that builds its fragment on demand. */
    class FragmentTroubleItem(private val fragmentProvider: (() -> AlarmFragment)?) :
        FragmentNavigationItem() {
        /**
         * Returns null for items built without a provider, such as the battery items.
         */
        override fun createFragment() = fragmentProvider?.invoke()
    }
}
