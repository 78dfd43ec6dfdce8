package com.lorvirio.alarmmobile.android.util.collection

import app.cache2.ActionStyle

/**
 * The display resources of one device state: icons, colours, status text and the text shown while
 * the device moves to that state.
 */
open class ResTuple : ActionStyle {

    constructor(
        icon: Int,
        iconHd: Int,
        color: Int,
        str: String,
        colorHd: Int = color,
        secondaryColor: Int = DEFAULT_VALUE,
        transitionText: String? = null,
        progressDrawableResId: Int = DEFAULT_VALUE
    ) : super(icon, iconHd, color, str, colorHd, secondaryColor = secondaryColor, pollingStr = transitionText, background = progressDrawableResId)

    /**
     * The form with a text colour and the pressed (on) and default (off) backgrounds.
     */
    constructor(
        iconId: Int,
        resId: Int,
        colorId: Int,
        statusText: String,
        statusTextcolorId: Int = DEFAULT_VALUE,
        iconColorId: Int = DEFAULT_VALUE,
        statusDescriptionId: String? = null,
        transitionOnID: Int = DEFAULT_VALUE,
        transitionOffID: Int = DEFAULT_VALUE
    ) : super(iconId, resId, colorId, statusText, colorText = statusTextcolorId, secondaryColor = iconColorId, pollingStr = statusDescriptionId, background = transitionOffID, secondaryBackground = transitionOnID)
}
