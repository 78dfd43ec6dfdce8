package com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice

/**
 * Resource ids for one BLE installation step screen (image, texts, buttons). Fields left unset stay
 * null and their part of the screen is not shown. A step with no image shows the loading spinner.
 */
data class BleInstallationStepUiModel(
    val imageResource: Int? = null,
    val tintResource: Int? = null,
    val imageDescriptionResource: Int? = null,
    val titleResource: Int? = null,
    val mainDescriptionResource: Int,
    val secondaryDescriptionResource: Int? = null,
    val primaryButtonLabelResource: Int? = null,
    val secondaryButtonLabelResource: Int? = null,
    val thirdButtonLabelResource: Int? = null,
    val dismissTextResource: Int? = null,
    val isLoading: Boolean = imageResource == null,
)
