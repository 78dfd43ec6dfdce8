package ambient.caregiver.loginbutton

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import app.ambient.card.AmbientCardPresentable
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient3.DeviceStateMapper
import app.ambient3.AmbientInitialModel
import app.ambient5.AmbientDeviceItem
import app.ambient6.AmbientCardItem
import app.model6.CareRecipientModel
import app.model6.MapLocationMarkerModel
import app.models.LocationEvent
import app.permission.AlarmModePermissionChecker
import app.permissions.talsaren.TalsaRenManagerPermission
import app.permissions.talsaren.TalsaRenPermissionsChecker
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.settings.PermissionSetting
import app.util.timeformat.RelativeTimeFormatter
import app.util4.DateUtils2
import ambient.device.AmbientDevicePropertyItem
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem

/**
 * Stateless mapping and UI-model helpers for Ambient cards.
 */
@StabilityInferred(parameters = 0)
class AmbientCardMapper(
    private val context: Context,
    private val initialExtractor: AvatarInitialsGenerator = AvatarInitialsGenerator(),
    private val uiModelFactory: DeviceStateMapper = DeviceStateMapper(),
    private val msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val locationTileDateTimeFormatter: RelativeTimeFormatter = RelativeTimeFormatter(),
) {

    /**
     * Maps a [AmbientGartaNiaItem] into an [AmbientCardItem].
     *
     * This function processes detailed profile information into a simpler, card friendly item.
     * It consolidates values from the profile and its first device to populate all the
     * necessary fields. It handles special logic for the client's own card and cards that are
     * still in an invited state.
     *
     * @param context The context used to resolve strings.
     * @param gartaNiaItem The profile to map.
     * @param canShowNoDeviceErrorMessage Whether the no-device error message may be shown.
     * @param clickAction The card click handler; dropped for invited cards when the security tab is unavailable.
     * @return A new [AmbientCardItem] populated with data.
     */
    fun createCardItem(
        context: Context,
        gartaNiaItem: AmbientGartaNiaItem,
        canShowNoDeviceErrorMessage: Boolean,
        clickAction: ((AmbientCardItem) -> Unit)?,
    ): AmbientCardItem {

        // 1. Initialize subtitle and status with the row's defaults.
        var locationOrDescription: String = gartaNiaItem.lastActivityDescription
        // Both defaults can be overridden below: the subtitle by the invitation or data-sharing
        // text, the status by the neutral value 4.
        var displayIssuesStatus: Int = gartaNiaItem.issuesStatus

        // Checked once per card; it decides both whether the click handler is kept and the card's
        // canShowSecurityTab flag.
        val canShowSecurityTab = msaManager.checkPermission(TalsaRenManagerPermission())

        // 2. Handle the special case for invited users.
        if (gartaNiaItem.deviceStatus == 1 || gartaNiaItem.inviteStatus == 1) {
            // Either status being 1 counts as invited, so a card with devices still gets the
            // invitation text and neutral status.
            locationOrDescription = context.getString(StringResources.family_circle_invitation_sent)
            displayIssuesStatus = 4
        } else if (gartaNiaItem.devices.isEmpty()) {
            // 3. If there are no devices, set status to neutral.
            displayIssuesStatus = 4
        }

        // 4. Get the primary device to access its permissions.
        val device = gartaNiaItem.firstDevice
        // Null when the profile has no devices, which the client check below treats the same as
        // data sharing not accepted.
        val myCirclePermissions = device?.myCirclePermissions

        // 5. Determine the card's title and subtitle, overriding description if needed.
        val title = if (gartaNiaItem.isClient) {
            context.getString(StringResources.me)
        } else {
            gartaNiaItem.nickName
        }
        // This runs after the invitation branch, so for the client's own card the data-sharing
        // text wins over the invitation text.
        if (gartaNiaItem.isClient && (myCirclePermissions == null || !myCirclePermissions.dataShareAccept)) {
            locationOrDescription = context.getString(StringResources.ambient_data_sharing_turned_off)
        }

        val initialModel = initialExtractor.getAvatarInitials(gartaNiaItem.nickName)

        // With data sharing not accepted this is still true when the first device's type isn't 1,
        // including when there are no devices.
        val isDataSharingEnabled  = isDataSharingActive(
            dataShareAccept = myCirclePermissions?.dataShareAccept == true,
            devices = gartaNiaItem.devices
        )

        val hasDevices = gartaNiaItem.devices.isNotEmpty()
        val isModeLocationAccepted = msaManager.checkPermission(AlarmModePermissionChecker())

        // Having any device is passed as the invite being accepted.
        val noDeviceState = uiModelFactory.resolveNoDeviceState(
            hasDevices = hasDevices,
            hasMpersPermissions = isModeLocationAccepted,
            canShowNoDeviceErrorMessage = canShowNoDeviceErrorMessage
        )

        // Only inviteStatus 1 drops the handler; a card invited through deviceStatus 1 alone stays
        // clickable.
        val isActionEnabled = if (gartaNiaItem.inviteStatus == 1 && !canShowSecurityTab) {
            null
        } else {
            clickAction
        }
        // 6. Build and return the final [AmbientCardItem].
        return AmbientCardItem(
            gartaNiaId = gartaNiaItem.gartaNiaId,
            nickName = title,
            email = gartaNiaItem.userEmail,
            nickNameInitialModel = initialModel,
            profilePhotoUrl = gartaNiaItem.profilePhotoUrl,
            mappedOnboardingStatus = gartaNiaItem.inviteStatus,
            issuesStatus = displayIssuesStatus,
            flagIndicator = gartaNiaItem.flagIndicator,
            lastActivityDescription = locationOrDescription,
            shouldShowDetailInfo = isDataSharingEnabled,
            noDeviceErrorUiModel = noDeviceState,
            inviteStatus = gartaNiaItem.deviceStatus,
            isClient = gartaNiaItem.isClient,
            hasInvitePermission = canShowSecurityTab,
            clickAction = isActionEnabled
        )
    }

    /**
     * Creates and returns a list of AmbientCardItems based on the given ambientCareRecipients.
     * Profiles without recent activity are skipped unless [showInactiveProfiles] is set (the client's
     * own profile is kept), and the client's own profile is skipped without the family circle permission.
     * The AmbientCardItem for each profile is created using [createCardItem].
     *
     * @param ambientCareRecipients The profiles for which to create AmbientCardItems.
     * @return The list of AmbientCardItems.
     */
    fun createCardItems(
        context: Context,
        ambientCareRecipients: List<AmbientGartaNiaItem>,
        showInactiveProfiles: Boolean = false,
        clickListener: ((AmbientCardItem) -> Unit)? = null
    ): List<AmbientCardItem> {
        // Step 1: Filter based on multiple conditions using ArrayList instead of lazy sequences
        val filteredItems = mutableListOf<AmbientGartaNiaItem>()
        // Input order is kept; the output has one card per profile that passes the filter.
        for (gartaNiaItem in ambientCareRecipients) {
            // && binds tighter than ||, so a profile is skipped if it is an inactive non-client
            // while inactive ones are hidden, or if it is the client without the family circle
            // permission. The client is never dropped for inactivity.
            if (!showInactiveProfiles && !gartaNiaItem.hasRecentActivity && !gartaNiaItem.isClient ||
                (!msaManager.checkPermission(TalsaRenPermissionsChecker()) && gartaNiaItem.isClient)) {
                continue
            }
            filteredItems.add(gartaNiaItem)
        }

        // Step 2: Pre-allocate list with exact capacity
        val result = ArrayList<AmbientCardItem>(filteredItems.size)

        // Step 3: Map each item to card item
        filteredItems.forEach { item ->
            result.add(createCardItem(
                context = context,
                gartaNiaItem = item,
                canShowNoDeviceErrorMessage = msaManager.checkPermission(TalsaRenManagerPermission()),
                clickAction = clickListener
            ))
        }

        return result
    }

    /**
     * Example: non-client cards A, B, C where only B has both statuses 2 gives A, B, client, C, so
     * the rows are (A, B) and (client, C).
     */
    fun toCardRows(cardItems: List<AmbientCardItem>): List<AmbientCardPresentable> {
        // 1. Identify client card
        val clientCard: AmbientCardItem? = cardItems.find { it.isClient }

        // 2. Prepare list, moving client card after the last card whose two statuses are both 2
        val reorderedItems: List<AmbientCardItem> = if (clientCard != null) {
            // Get non-client items
            val nonClientItems = cardItems.filter { !it.isClient }

            // A. Find the index of the last non-client card whose two statuses are both 2
            val lastActiveInviteIndex: Int = nonClientItems.indexOfLast { item ->
                (item.inviteStatus == 2 &&
                        item.mappedOnboardingStatus == 2)
            }

            // B. Calculate the insertion index based on the following logic:
            // - If index is -1 (no such card), insert at index 0 (first).
            // - If index is X (such a card present), insert at index X + 1 (immediately after that contact).
            val insertionIndex: Int = if (lastActiveInviteIndex == -1) {
                // No card with both statuses 2, so the client card leads.
                0
            } else {
                lastActiveInviteIndex + 1
            }

            // C. Reconstruct the list, inserting the client card at the calculated position
            nonClientItems.toMutableList().also {
                // insertionIndex is at most nonClientItems.size, so add never goes out of range.
                it.add(insertionIndex, clientCard)
            }
        } else {
            // If no client card, just use the original order
            cardItems
        }

        // 3. Process the pairing loop using the reordered list
        val rows: MutableList<AmbientCardPresentable> = mutableListOf()
        // Iterate over the reordered list, pairing items
        for (i in 0 until reorderedItems.count() step 2) {
            // With an odd count the last row holds a single card
            rows.add(AmbientCardPresentable(reorderedItems[i], reorderedItems.getOrNull(i + 1)))
        }
        // An empty input gives no rows; cards keep the reordered order, two per row.
        return rows
    }

    /**
     * Maps a list of [AmbientDeviceItem] into a list of [AmbientCardItem].
     *
     * @param ambientDevices The list of device items to convert into card items.
     * @param isReadOnly A flag indicating if the device information should be displayed in read-only mode.
     * @param clickAction A listener for click events on the card.
     *
     * @return A list of [AmbientCardItem] corresponding to the input devices.
     */
    fun createDeviceCardItems(
        ambientDevices: List<AmbientDeviceItem>,
        isReadOnly: Boolean,
        clickAction: ((AmbientCardItem) -> Unit)?
    ): List<AmbientCardItem> {
        // Every device card gets the fixed statuses 3 and 4; only the id, title, initials,
        // read-only flag and handler vary.
        val cardItems = ArrayList<AmbientCardItem>(ambientDevices.size)

        for (ambientDevice in ambientDevices) {
            val initialModel = initialExtractor.getAvatarInitials(ambientDevice.description)
            cardItems.add(
                AmbientCardItem(
                    imeiNumber = ambientDevice.imei,
                    nickName = ambientDevice.description,
                    nickNameInitialModel = initialModel,
                    mappedOnboardingStatus = 3,
                    issuesStatus = 4,
                    isReadOnly = isReadOnly,
                    clickAction = clickAction,
                )
            )
        }
        return cardItems
    }

    /**
     * Example: dataShareAccept false with no devices gives true, because a missing first device's
     * type is null, which isn't 1.
     */
    fun isDataSharingActive(dataShareAccept: Boolean, devices: List<AmbientDeviceItem>): Boolean {
        if (dataShareAccept) return true
        val hasNonPhoneDevices = devices.firstOrNull()?.type != 1
        return if (hasNonPhoneDevices) true else false
    }

    fun AmbientGartaNiaItem.toRecipientUiModel(context: Context): CareRecipientModel {
        // Only a type 1 device supplies permissions here, not simply the first device.
        val device = devices.firstOrNull { it.type == 1 }
        val permission = device?.myCirclePermissions
        // With no such device or no permissions, data sharing counts as accepted.
        val dataShareAccept = permission?.dataShareAccept ?: true

        val isPending = inviteStatus == 1
        val hasDevices = devices.isNotEmpty()
        val lastLoc = latestLocation()

        val lastActivityUpdate = this.lastActivityUpdate
        val lastStepTs =
            events.mapNotNull { it.takeIf { ev -> ev.stepsTs != null }?.stepsTs }.maxOrNull()
        val lastFeelingTs =
            events.mapNotNull { it.takeIf { ev -> ev.feelingTs != null }?.feelingTs }
                .maxOrNull()
        val lastBatteryTs =
            events.mapNotNull { it.takeIf { ev -> ev.batteryLevelTs != null }?.batteryLevelTs }
                .maxOrNull()
        val lastLocTs =
            events.mapNotNull { it.takeIf { ev -> ev.locationsTs != null }?.locationsTs }
                .maxOrNull()

        // Missing timestamps count as 0, so with none present maxTimestamp is 0 and the activity
        // always counts as old.
        val maxTimestamp = listOf(
            lastActivityUpdate ?: 0L,
            lastStepTs ?: 0L,
            lastFeelingTs ?: 0L,
            lastBatteryTs ?: 0L,
            lastLocTs ?: 0L
        ).maxOrNull() ?: 0L

        // Six hours is 6 × 60 × 60 × 1000 = 21,600,000 ms.
        val timeNow = DateUtils2.now().time
        // Activity older than six hours
        val isOldActivity =
            timeNow - maxTimestamp > 21600000L

        // A pending non-client can't be navigated to; the client always can.
        return CareRecipientModel(
            id = gartaNiaId,
            isClient = isClient,
            isNavigable = isClient || !isPending,
            hasDevices = hasDevices,
            nickName = if (isClient) {
                context.getString(StringResources.me)
            } else {
                nickName
            },
            email = userEmail,
            initials = initialExtractor.getAvatarInitials(nickName).initial,
            profilePhotoUrl = profilePhotoUrl,
            lastActivityDescription = when {
                // The first match wins: data sharing off beats a pending invite, which beats no
                // devices, stale activity and the stored description.
                !dataShareAccept -> context.getString(StringResources.ambient_data_sharing_turned_off)
                isPending -> context.getString(StringResources.family_circle_invitation_sent)
                !hasDevices && !isClient -> context.getString(StringResources.ambient_no_phone_associated_with_user_short)
                isOldActivity -> context.getString(StringResources.ambient_no_location)
                lastActivityDescription.isNotEmpty() -> lastActivityDescription
                else -> null
            },
            detailText = permissionPrompt(),
            detailTextActionable = needsLocationRequest(),
            dataShareOn = dataShareAccept,
            location = lastLoc,
            issuesStatus = if (!hasDevices || isPending || devices.isEmpty() || !dataShareAccept) 4 else issuesStatus,
            flagStatus = flagIndicator,
            inviteStatus = inviteStatus
        )
    }

    /**
     * Strings resolve with the class's context, not a caller's.
     */
    fun AmbientGartaNiaItem.permissionPrompt(): String? {
        return if (isClient) {
            val noDevices = devices.isEmpty()
            val pendingInvite = inviteStatus == 1
            when {
                noDevices || pendingInvite -> context.getString(StringResources.family_circle_finish_setup)
                // == false means a missing phone or missing permissions gives no prompt.
                devices.firstOrNull { it.type == 1 }?.myCirclePermissions?.dataShareAccept == false -> context.getString(
                    StringResources.family_circle_share_my_location
                )
                else -> null
            }
        } else {
            val phone = devices.firstOrNull { it.type == 1 }
            if (phone?.myCirclePermissions?.dataShareAccept == false) {
                context.getString(StringResources.family_circle_request_location)
            } else {
                null
            }
        }
    }

    /**
     * Returns true exactly when permissionPrompt returns a string, since both use the same
     * conditions.
     */
    fun AmbientGartaNiaItem.needsLocationRequest(): Boolean {
        return if (isClient) {
            devices.isEmpty() || inviteStatus == 1 ||
                    devices.firstOrNull { it.type == 1 }?.myCirclePermissions?.dataShareAccept == false
        } else {
            devices.firstOrNull { it.type == 1 }?.myCirclePermissions?.dataShareAccept == false
        }
    }

    /**
     * Points with either coordinate exactly 0.0 are dropped. Only the newest remaining point is
     * age-checked, so an empty list or a newest point six hours old or more gives null.
     */
    fun AmbientGartaNiaItem.latestLocation(): LocationEvent? {
        return events
            .filter { it.lat != 0.0 && it.lng != 0.0 }
            .maxByOrNull { it.locationsTs }
            ?.takeIf {
                // Locations older than six hours are ignored
                DateUtils2.now().time - it.locationsTs < 21600000L
            }
            ?.let { LocationEvent(it.lat, it.lng, it.locationAccuracy, it.locationsTs) }
    }

    /**
     * Flag 1 takes precedence over any issue status; status 4 uses gray_60 here but gray_40 in
     * colorForStatus.
     */
    fun statusColor(flagStatus: Int, issuesStatus: Int): Int = when {
        flagStatus == 1 -> ColorResources.ambient_circle_yellow_color
        issuesStatus == 3 -> ColorResources.ambient_circle_red_color
        issuesStatus == 4 -> ColorRes.gray_60
        else -> ColorResources.ambient_circle_gray_color
    }

    /**
     * Matches the whole value, so a combination such as 8 + 16 = 24 gets no icon.
     */
    private fun flagIcon(flagStatus: Int): Int? = when (flagStatus) {
        1 -> DrawableResources.icn_location
        2 -> DrawableResources.icn_location
        8 -> DrawableResources.icn_wellness_feeling_bad
        16 -> DrawableResources.icn_wellness_activity
        32 -> DrawableResources.icn_battery_10_percent
        64 -> DrawableResources.icn_wellness_fall
        128 -> DrawableResources.icn_medical_panic
        else -> null
    }

    fun CareRecipientModel.toDetailUiModel(): MapLocationMarkerModel {
        // flagStatus is counted as a bit set: 24 has two bits set, giving badge text "2" and
        // multiBadge true.
        val unseenFlag = flagStatus.countOneBits()
        return MapLocationMarkerModel(
            id = id,
            isClient = isClient,
            priority = issuesStatus.toLevel(),
            locationEvent = location,
            profilePhotoUrl = profilePhotoUrl,
            nickName = nickName,
            nickNameInitialModel = AmbientInitialModel(initials),
            ringColor = colorForStatus(issuesStatus),
            badgeColor = statusColor(flagStatus, issuesStatus),
            badgeText = unseenFlag.toString(),
            multiBadge = unseenFlag > 1,
            badgeImg = flagIcon(flagStatus)
        )
    }

    /**
     * The location uses timestamp 0, and the status values 4 and 3 are fixed for every device.
     */
    fun AmbientDeviceItem.toDeviceUiModel() = CareRecipientModel(
        nickName = description,
        initials = initialExtractor.getAvatarInitials(description).initial,
        issuesStatus = 4,
        imeiNumber = imei,
        inviteStatus = 3,
        location = LocationEvent(
            locationTileItem.latitude,
            locationTileItem.longitude,
            locationTileItem.zoomLevel,
            0L,
        ),
    )

    /**
     * Issue status 2 maps to level 1, 3 to 2, and anything else to 0.
     */
    private fun Int.toLevel() = when (this) {
        2 -> 1
        3 -> 2
        else -> 0
    }

    fun issueColor(issuesStatus: Int): Int = colorForStatus(issuesStatus)

    private fun colorForStatus(issuesStatus: Int) = when (issuesStatus) {
        1 -> ColorResources.ambient_circle_green_color
        2 -> ColorResources.ambient_circle_yellow_color
        3 -> ColorResources.ambient_circle_red_color
        4 -> ColorRes.gray_40
        else -> ColorResources.ambient_circle_gray_color
    }

    /**
     * For the client, either missing flag shows the no-location text; for others only
     * locationNotShared matters and locationNotAvailable is ignored.
     */
    fun locationDescription(
        isClient: Boolean,
        locationNotAvailable: Boolean,
        locationNotShared: Boolean,
        recentActivityDescription: String,
    ): String {
        return if (isClient) {
            when {
                locationNotAvailable || locationNotShared -> context.getString(StringResources.family_circle_no_location)
                else -> recentActivityDescription
            }
        } else if (locationNotShared) {
            context.getString(StringResources.family_circle_location_sharing_turned_off)
        } else {
            recentActivityDescription
        }
    }

    fun locationHint(
        isClient: Boolean,
        locationNotAvailable: Boolean,
        locationNotShared: Boolean,
    ): String {
        // locationNotAvailable is checked first, so when both flags are set the phone settings
        // hint wins. Non-clients always get an empty string.
        return when {
            isClient && locationNotAvailable -> context.getString(StringResources.family_circle_check_phone_settings)
            isClient && locationNotShared -> context.getString(StringResources.family_circle_share_with_my_circle)
            else -> ""
        }
    }

    fun activityDescription(
        isClient: Boolean,
        hasLocationAvailable: Boolean,
        hasSharedLocation: Boolean,
        recentActivityTimestamp: Long,
        deviceProperties: List<AmbientDevicePropertyItem>,
    ): String {
        // A timestamp of 0 or less is never formatted.
        return if (isClient) {
            if (hasLocationAvailable && hasSharedLocation && recentActivityTimestamp > 0) {
                locationTileDateTimeFormatter.formatRelative(
                    recentActivityTimestamp,
                    context
                )
            } else {
                ""
            }
        } else {
            // Unlike the client branch, location availability isn't required here, and the
            // fallback is the device permission text instead of an empty string.
            if (hasSharedLocation && recentActivityTimestamp > 0) {
                locationTileDateTimeFormatter.formatRelative(recentActivityTimestamp, context)
            } else {
                devicePermissionText(deviceProperties)
            }
        }
    }

    /**
     * Settings are checked in this fixed order and only the first one whose value is the string
     * "0" has its timestamp formatted; with none, the result is an empty string.
     */
    fun devicePermissionText(deviceProperties: List<AmbientDevicePropertyItem>): String {
        val appLocationServices =
            deviceProperties.find { it.property == PermissionSetting.AppLocationServices }

        val systemLocationServices =
            deviceProperties.find { it.property == PermissionSetting.SystemLocationServices }

        val inAppDataShareAccept =
            deviceProperties.find { it.property == PermissionSetting.InAppDataShareAccept }

        val inAppLocationShareAccept =
            deviceProperties.find { it.property == PermissionSetting.InAppLocationShareAccept }

        return when {
            appLocationServices?.value == "0" -> locationTileDateTimeFormatter.formatRelative(
                appLocationServices.timestamp,
                context
            )

            systemLocationServices?.value == "0" -> locationTileDateTimeFormatter.formatRelative(
                systemLocationServices.timestamp,
                context
            )

            inAppDataShareAccept?.value == "0" -> locationTileDateTimeFormatter.formatRelative(
                inAppDataShareAccept.timestamp,
                context
            )

            inAppLocationShareAccept?.value == "0" -> locationTileDateTimeFormatter.formatRelative(
                inAppLocationShareAccept.timestamp,
                context
            )

            else -> ""
        }
    }
}
