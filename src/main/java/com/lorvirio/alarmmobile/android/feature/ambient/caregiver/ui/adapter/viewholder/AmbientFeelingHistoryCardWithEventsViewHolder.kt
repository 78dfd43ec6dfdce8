/*
 * Holds the views of a feeling history card that has a reported status: the status item, the
 * report card layout, and the date text that overrides the base holder's property.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter.viewholder

import android.widget.LinearLayout

import app.ui.binding2.FeelingHistoryCardBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientFeelingStatusItemView
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

class AmbientFeelingHistoryCardWithEventsViewHolder(viewBinding: FeelingHistoryCardBinding) :
        AmbientFeelingHistoryCardViewHolder(viewBinding.root) {
    val feelingStatusItem: AmbientFeelingStatusItemView = viewBinding.feelingStatusItem
    val feelingReportCard: LinearLayout = viewBinding.feelingReportCard
    override val feelingStatusDate: AlarmTextView = viewBinding.feelingStatusDate

}
