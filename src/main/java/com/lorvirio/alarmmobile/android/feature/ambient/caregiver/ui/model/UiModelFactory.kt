/*
 * Maps a product flag, or a care recipient state, to the UI models for login information, profile
 * settings, the remove-recipient dialog, battery tips and the no-device error. Each flag-based
 * getter is a plain lookup: a `when` on the flag returns a model referenced by name, with nothing
 * constructed, so callers can use the getters in any order and as often as they like. The
 * no-device getter decides from three booleans instead of a flag.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

// Flag 1 selects the phone models; every other value falls back to the MPERS models.
class UiModelFactory {

    fun getLoginInformationUiModel(miscFlags: Int): AmbientLoginInformationUiModel {
        return when (miscFlags) {
            1 -> {
                AmbientLoginInformationUiModel.PhoneUiModel
            }
            // Flag 2 is spelled out but gives the same result as the else branch, so 0, 2 and 7
            // all return the MPERS model.
            2 -> {
                AmbientLoginInformationUiModel.MPersUiModel
            }
            else -> {
                AmbientLoginInformationUiModel.MPersUiModel
            }
        }
    }

    fun getProfileSettingsUiModel(miscFlags: Int): AmbientProfileSettingsUiModel {
        return when (miscFlags) {
            1 -> {
                AmbientProfileSettingsUiModel.PhoneUiModel
            }
            2 -> {
                AmbientProfileSettingsUiModel.MPersUiModel
            }
            else -> {
                AmbientProfileSettingsUiModel.MPersUiModel
            }
        }
    }

    fun getRemoveRecipientDialogModel(miscFlags: Int): AmbientRemoveRecipientDialogUiModel {
        return when (miscFlags) {
            1 -> {
                AmbientRemoveRecipientDialogUiModel.PhoneUiModel
            }
            2 -> {
                AmbientRemoveRecipientDialogUiModel.MPersUiModel
            }
            else -> {
                AmbientRemoveRecipientDialogUiModel.MPersUiModel
            }
        }
    }

    fun getBatteryTipsUiModel(miscFlags: Int): BatteryTipsUiModel {
        return when (miscFlags) {
            1 -> {
                BatteryTipsUiModel.PhoneUiModel
            }
            2 -> {
                BatteryTipsUiModel.MPersUiModel
            }
            else -> {
                BatteryTipsUiModel.MPersUiModel
            }
        }
    }

    fun getNoDeviceErrorUiModel(
        hasCareRecipients: Boolean,
        isMPers: Boolean,
        allowMoreRecipients: Boolean
    ): AmbientNoDeviceErrorUiModel {
        // Empty wins whenever recipients exist or no more may be added. Only with no recipients
        // and room for more does isMPers pick the model: (false, true, true) gives MPERS and
        // (false, false, true) gives phone.
        return if (hasCareRecipients || !allowMoreRecipients) {
            AmbientNoDeviceErrorUiModel.EmptyUiModel
        } else if (isMPers) {
            AmbientNoDeviceErrorUiModel.MPersUiModel
        } else {
            AmbientNoDeviceErrorUiModel.PhoneUiModel
        }
    }
}
