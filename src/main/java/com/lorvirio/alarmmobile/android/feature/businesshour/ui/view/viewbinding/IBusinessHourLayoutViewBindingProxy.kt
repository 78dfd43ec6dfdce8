package com.lorvirio.alarmmobile.android.feature.businesshour.ui.view.viewbinding

import android.widget.ImageView
import android.widget.LinearLayout

/**
 * The views of one business hour event row, whatever binding holds them.
 */
interface IBusinessHourLayoutViewBindingProxy {
    fun setEventGlyphImageResource(drawableResId: Int)
    fun setEventDescriptionText(desc: String)
    fun setEventTimeText(timeText: String)
    fun setContentDescription(desc: String)
    fun getEventGlyphImageView(): ImageView
    fun getBusinessArrow(): ImageView
    fun getBusinessHourRoot(): LinearLayout
    fun getTopLevelLayout(): LinearLayout
}
