/*
 * Fills one row of a feeling report from a single event: the status icon, a time of day formatted
 * by AmbientEventProcessor, and accessibility text for the icon. The view inflates its layout once
 * in every constructor, and bindFeelingEvent can then be called again for each event the row
 * shows.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding2.AmbientFeelingReportItemBinding

import app.models.FeelingEvent
import ambient.caregiver.loginbutton.AmbientEventProcessor
import ambient2.FeelingStringProvider

class AmbientFeelingStatusItemView : ConstraintLayout {
    private lateinit var ambientFeelingReportItemViewBinding: AmbientFeelingReportItemBinding
    private val helper = AmbientEventProcessor()

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        ambientFeelingReportItemViewBinding = AmbientFeelingReportItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The 12-hour or 24-hour choice is read from the device on each bind, so rebinding picks up a
     * changed setting. The icon is marked important for accessibility so that its feeling
     * description is announced.
     */
    fun bindFeelingEvent(feelingEvent: FeelingEvent) {
        ambientFeelingReportItemViewBinding.run {
            feelingStatusIcon.setFeelingStatus(feelingEvent.feelingStatus)
            feelingStatusTime.text = helper.formatTime(feelingEvent.feelingTimestamp, DateFormat.is24HourFormat(context))
            feelingStatusIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            feelingStatusIcon.contentDescription = FeelingStringProvider.getFeelingAccessibilityText(context, feelingEvent.feelingStatus)
        }
    }
}
