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
    val autoDismiss: Boolean = false,
    val isTertiary: Boolean = false
) {
    /**
     * The form whose click handler comes last, so that callers can pass it as a trailing lambda
     * (its own parameter name keeps calls that name onClick on the primary constructor).
     */
    constructor(
        text: UiText,
        textColor: ColorStateList,
        backgroundColor: ColorStateList,
        enabled: Boolean = true,
        autoDismiss: Boolean = false,
        clickAction: (View) -> Unit
    ) : this(text, textColor, backgroundColor, enabled, clickAction, autoDismiss)

    /** A button whose label is already text (the older pages' form). */
    constructor(
        text: CharSequence,
        textColor: ColorStateList,
        backgroundTint: ColorStateList,
        isEnabled: Boolean = true,
        isTertiary: Boolean = false,
        onClick: (View) -> Unit = {}
    ) : this(UiText.Text(text.toString()), textColor, backgroundTint, isEnabled, onClick, false, isTertiary)

    val backgroundTint: ColorStateList
        get() = backgroundColor

    val isEnabled: Boolean
        get() = enabled

    val listener: (View) -> Unit
        get() = onClick
}
