/*
 * An AlarmButton variant with the branding action color as its background, the action_button_text
 * color for its text, all-caps text and the custom style flag, defaulting to the alarmButtonStyle
 * theme attribute.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.util.AttributeSet
import branding.BrandingDelegate
import app.res.AttrRes
import app.res.ColorRes

class ActionButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = AttrRes.alarmButtonStyle
) : AlarmButton(context, attrs, defStyleAttr) {
    override fun getButtonBackgroundColor(): Int = BrandingDelegate().getActionColor(context)

    override fun getButtonTextColorResId(): Int = ColorRes.action_button_text

    override fun usesAllCaps(): Boolean = true

    override fun usesCustomStyle(): Boolean = true
}
