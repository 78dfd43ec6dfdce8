package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.util.AttributeSet

import com.lorvirio.alarmmobile.android.AlarmMobile
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

/**
 * Requires the application context to be AlarmMobile; any other application class makes the cast
 * in getTextColor throw.
 */
class ToolbarTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : AlarmTextView(context, attrs, defStyleAttr) {

    override fun getTextColor(): Int {
        return (context.applicationContext as AlarmMobile).brandingManager.toolbarTextColor
    }

    override fun applyAccentColor() = true
}
