package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.R

/**
 * UI class abstraction for getting information specific to phone login and Mobile Personal profiles
 * dynamically.
 * @see [PhoneUiModel] responsible for updating Ambient Caregiver phone login settings data.
 * @see [MPersUiModel] responsible for updating Ambient Caregiver Mobile Personal profile settings
 * data.
 */
sealed class AmbientProfileSettingsUiModel private constructor(
    val showPrimaryDevice: Boolean,
    @StringRes val loginInfoText: Int
) {
    /**
     * Represents [AmbientProfileSettingsFragment]'s state for presenting phone feature information.
     */
    object PhoneUiModel : AmbientProfileSettingsUiModel(
        true,
        R.string.ambient_login
    )

    /**
     * Represents [AmbientProfileSettingsFragment]'s state for presenting Mobile Personal feature
     * information.
     */
    object MPersUiModel : AmbientProfileSettingsUiModel(
        false,
        R.string.ambient_profile
    )
}
