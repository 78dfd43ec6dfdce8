package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.R

/**
 * Holds a list of tips formatted emphasized values and description within strings.xml.
 *
 * @see [PhoneUiModel] contains a list of tips formatted for the Phone Feature.
 * @see [MPersUiModel] contains a list of tips formatted for the Mobile Personal feature.
 */
sealed class BatteryTipsUiModel private constructor(
    @StringRes val tip1: Int,
    @StringRes val tip2: Int,
    @StringRes val tip3: Int?
) {

    /**
     * Represents [AmbientFeatureTipUiModel]'s data state for presenting phone feature information.
     */
    object PhoneUiModel : BatteryTipsUiModel(
        R.string.ambient_battery_tip1,
        R.string.ambient_battery_tip2,
        R.string.ambient_battery_tip3
    )

    /**
     * Represents [AmbientFeatureTipUiModel]'s data state for presenting Mobile Personal feature
     * information.
     */
    object MPersUiModel : BatteryTipsUiModel(
        R.string.ambient_mpers_battery_tip1,
        R.string.ambient_mpers_battery_tip2,
        null
    )
}
