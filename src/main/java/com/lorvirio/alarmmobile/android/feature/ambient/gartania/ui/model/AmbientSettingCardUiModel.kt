package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.model

import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.R

/**
 * Sealed: write access shows the setting button, read-only access shows a no-permission message
 * without it.
 */
sealed class AmbientSettingCardUiModel(

    @StringRes
    val messageResId: Int,

    // Whether this model should show setting button at bottom or not.
    val showSettingButton: Boolean
) {

    // User which has permission to change the device.
    object UserWithWritePermissions : AmbientSettingCardUiModel(
        messageResId = R.string.ambient_settings_card_message,
        showSettingButton = true
    )

    // User which doesn't have permission to change the device.
    object UserWithReadPermissions : AmbientSettingCardUiModel(
        messageResId = R.string.ambient_no_permission_to_change_device,
        showSettingButton = false
    )
}
