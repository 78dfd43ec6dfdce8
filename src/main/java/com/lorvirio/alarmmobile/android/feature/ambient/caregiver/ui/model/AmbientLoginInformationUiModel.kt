package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.R

/**
 * UI class abstraction for updating login and profile information.
 *
 * @see[PhoneUiModel] responsible for updating Ambient screens as they relate to phone login
 * information.
 * @see[MPersUiModel] responsible for updating Ambient screens as they relate to MPers profile
 * information.
 */
sealed class AmbientLoginInformationUiModel private constructor(
    @StringRes val titleResId: Int,
    val showUserName: Boolean,
    val showEmail: Boolean,
    @StringRes val removeButtonTextId: Int
) {
    /**
     * Represents [AmbientLoginInformationFragment]'s state for presenting phone login information.
     */
    object PhoneUiModel : AmbientLoginInformationUiModel(
        R.string.ambient_login_information,
        true,
        true,
        R.string.ambient_remove_login
    )

    /**
     * Represents [AmbientLoginInformationFragment]'s state for presenting Mobile Personal profile
     * information.
     */
    object MPersUiModel : AmbientLoginInformationUiModel(
        R.string.ambient_profile_information,
        false,
        false,
        R.string.ambient_remove_profile
    )
}
