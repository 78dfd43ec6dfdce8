package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.R

/**
 * A UI class data abstraction for updating [AmbientHomeErrorFragment] when required values are
 * empty, indicating the user has no device registered.
 *
 * @see [PhoneUiModel] responsible for updating Ambient screens as they relate to the phone feature.
 * @see [MPersUiModel] responsible for updating Ambient screens as they relate to the Mobile
 * Personal feature.
 * @see [EmptyUiModel] holds no messages, for when there is no error to display.
 */
sealed class AmbientNoDeviceErrorUiModel private constructor(
    @StringRes val titleMessageResId: Int,
    @StringRes val descriptionMessageResId: Int
) {
    /**
     * Represents [AmbientHomeErrorFragment]'s data state for presenting phone feature information.
     */
    object PhoneUiModel : AmbientNoDeviceErrorUiModel(
        R.string.ambient_no_phone_associated_with_user,
        R.string.ambient_app_installed_and_properly_set_up
    )

    /**
     * Represents [AmbientHomeErrorFragment]'s data state for presenting Mobile Personal feature
     * information.
     */
    object MPersUiModel : AmbientNoDeviceErrorUiModel(
        R.string.ambient_device_not_detected,
        R.string.ambient_contact_security_provider
    )

    /**
     * Holds no title or description message; used when there is no error to display.
     */
    object EmptyUiModel : AmbientNoDeviceErrorUiModel(
        0,
        0
    )
}
