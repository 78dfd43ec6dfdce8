package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.model

/**
 * Picks the settings card's model: the settings button for a user who may change the device, the
 * no-permission message otherwise.
 */
class AmbientSettingsUiModelFactory {
    fun createUiModel(canChangeSettings: Boolean): AmbientSettingCardUiModel =
        if (canChangeSettings) {
            AmbientSettingCardUiModel.UserWithWritePermissions
        } else {
            AmbientSettingCardUiModel.UserWithReadPermissions
        }
}
