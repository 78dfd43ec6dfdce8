/*
 * A MaterialCheckBox base class whose two-argument constructor uses the theme's checkboxStyle
 * attribute as its default style.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox
import themes.ThemeAttrs

open class AlarmCheckBox: MaterialCheckBox {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, ThemeAttrs.checkboxStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
