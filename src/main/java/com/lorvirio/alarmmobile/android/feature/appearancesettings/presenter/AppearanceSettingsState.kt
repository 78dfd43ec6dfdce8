package com.lorvirio.alarmmobile.android.feature.appearancesettings.presenter

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.collections.immutable.ImmutableList

/**
 * State for the appearance settings screen.
 */
@StabilityInferred(parameters = 1)
data class AppearanceSettingsState(
  val listOptions: ImmutableList<RadioButtonModel>,
  val selectedOption: Int? = null
) {
  /**
   * Data model for a radio button option.
   */
  @StabilityInferred(parameters = 1)
  data class RadioButtonModel(
    val text: Int,
    val subText: Int?,
    val iconResId: Int,
    val value: Int
  )
}
