package com.lorvirio.alarmmobile.android.feature.actionsheet.model

import android.content.res.ColorStateList
import android.view.View

/**
 * A button of the older action sheet pages, with its label already resolved to text.
 */
data class ActionSheetButtonModel(
    val text: CharSequence,
    val textColor: ColorStateList,
    val backgroundTint: ColorStateList,
    val isEnabled: Boolean = true,
    val isTertiary: Boolean = false,
    val onClick: (View) -> Unit = {}
) {
    val listener: (View) -> Unit
        get() = onClick
}
