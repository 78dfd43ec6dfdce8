/*
 * Extension helpers that set which views on the sharing settings screen are shown, based on two
 * flags.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment

import androidx.core.view.isVisible
import app.ui.binding2.SharingSettingsBinding

internal object GartaNiaVisibilityHelper {
    /**
     * Views for switching to this device show only when it is not the current device. Sharing
     * rows, info text, divider and the subscribers link show only when it is. Preferences always
     * show.
     */
    fun SharingSettingsBinding.bindCurrentDeviceVisibility(isCurrentDevice: Boolean) {
        useThisDeviceButton.isVisible = !isCurrentDevice
        changeDeviceInstruction.isVisible = !isCurrentDevice
        shareAmbientDataRow.isVisible = isCurrentDevice
        sharingDescription.isVisible = !isCurrentDevice
        sharingInfoText.isVisible = isCurrentDevice
        sharingInfoDivider.isVisible = isCurrentDevice
        goToSubscribers.isVisible = isCurrentDevice
        dataSharingPreferences.isVisible = true
    }

    /**
     * The activity and location rows, the caregiver message and the caregiver list all follow the
     * same flag.
     */
    fun SharingSettingsBinding.bindDataSharingVisibility(isDataShared: Boolean) {
        activitySharingRow.isVisible = isDataShared
        locationSharingRow.isVisible = isDataShared
        sharingCareGiversMessage.isVisible = isDataShared
        caregiverRecycler.isVisible = isDataShared
    }
}
