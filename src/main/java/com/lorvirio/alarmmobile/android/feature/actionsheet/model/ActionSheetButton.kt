package com.lorvirio.alarmmobile.android.feature.actionsheet.model

import android.content.res.ColorStateList
import android.view.View
import app.ui.UiText

/**
 * A button below an action sheet's list. The view shows the text in its colour over the
 * background tint and calls onClick with the tapped view while the button is enabled.
 */
data class ActionSheetButton(
    val text: UiText,
    val textColor: ColorStateList,
    val backgroundColor: ColorStateList,
    val enabled: Boolean = true,
    val onClick: (View) -> Unit = {},
    val autoDismiss: Boolean = false
) {
    /**
     * The form its callers use with a trailing click lambda (no auto-dismiss).
     */
    constructor(
        text: UiText,
        textColor: ColorStateList,
        backgroundColor: ColorStateList,
        enabled: Boolean = true,
        onClick: (View) -> Unit
    ) : this(text, textColor, backgroundColor, enabled, onClick, false)

    val backgroundTint: ColorStateList
        get() = backgroundColor
}
