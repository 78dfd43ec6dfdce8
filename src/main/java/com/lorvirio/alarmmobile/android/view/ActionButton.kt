/*
 * Button that takes its text color from a fixed color resource and its background from the
 * branding manager, with the custom style and all-caps text switched on.
 */
package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.util.AttributeSet

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.commonui.view.AlarmButton
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class ActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle) : AlarmButton(context, attrs, defStyleAttr) {

    override fun getButtonTextColorResId(): Int {
        return R.color.action_button_text
    }

    override fun getButtonBackgroundColor(): Int {
        // Throws ClassCastException unless the application object is an AlarmApplication.
        return (context.applicationContext as AlarmApplication).brandingManager.actionButtonColor
    }

    override fun usesCustomStyle() = true

    override fun usesAllCaps() = true
}
