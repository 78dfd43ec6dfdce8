/*
 * AlarmButton in its default look: it reports a custom style and all-caps text, and takes its text
 * color resource and background color from the default-button colors. defStyleAttr defaults to
 * alarmButtonStyle.
 */
package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.util.AttributeSet
import app.res.AttrRes
import app.res.ColorRes
import app.resources2.ColorResources
import com.lorvirio.alarmmobile.commonui.view.AlarmButton

class DefaultButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.alarmButtonStyle,
) : AlarmButton(context, attrs, defStyleAttr) {

    override fun getButtonTextColorResId(): Int = ColorResources.default_button_text

    override fun usesCustomStyle(): Boolean {
        return true
    }

    override fun usesAllCaps(): Boolean {
        return true
    }

    /**
     * Resolved through context.getColor on each call, so the result follows the context's current
     * configuration.
     */
    override fun getButtonBackgroundColor(): Int = context.getColor(ColorRes.default_button_color)
}
