package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.R

/**
 * UI class abstraction for getting information specific about remove recipient dialog prompts
 * dynamically.
 * @see [PhoneUiModel] responsible for updating Ambient Caregiver phone login confirmation dialog
 * data.
 * @see [MPersUiModel] responsible for updating Ambient Caregiver Mobile Personal profile
 * confirmation dialog data.
 */
sealed class AmbientRemoveRecipientDialogUiModel private constructor(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int
) {
    /**
     * Represents [AmbientRemoveRecipientDialogFragment]'s (Remove confirmation) state for presenting
     * phone feature information.
     */
    object PhoneUiModel : AmbientRemoveRecipientDialogUiModel(
        R.string.ambient_remove_login,
        R.string.ambient_remove_login_confirmation_message
    )

    /**
     * Represents [AmbientRemoveRecipientDialogFragment]'s (Remove confirmation) state for presenting
     * the Mobile Personal feature information.
     */
    object MPersUiModel : AmbientRemoveRecipientDialogUiModel(
        R.string.ambient_remove_care_receiver,
        R.string.ambient_remove_care_receiver_confirmation_message
    )
}
