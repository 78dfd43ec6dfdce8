package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.util.AttributeSet

import branding.BrandingDelegate
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

/**
 * Text in the toolbar's text color, which the branding settings define as the action color read
 * against the application context.
 */
class ToolbarTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : AlarmTextView(context, attrs, defStyleAttr) {

    override fun getTextColor(): Int {
        return BrandingDelegate().getActionColor(context.applicationContext)
    }

    override fun applyAccentColor() = true
}
