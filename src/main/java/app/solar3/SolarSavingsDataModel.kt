/*
 * Holds the trees-saved and fuel-saved values as displayable UiText.
 */
package app.solar3

import app.ui.UiText

data class SolarSavingsDataModel(
    val treesSavedValue: UiText,
    val fuelSavedValue: UiText,
)
