/*
 * Holds the views of a feeling history card with no report: the no-report text and the date text
 * overriding the base holder's property.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter.viewholder

import app.ui.binding2.CaregiverFeelingHistoryCardBinding
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

class AmbientFeelingHistoryCardWithNoReportViewHolder(viewBinding: CaregiverFeelingHistoryCardBinding) :
        AmbientFeelingHistoryCardViewHolder(viewBinding.root) {
    val noReportTextView: AlarmTextView = viewBinding.noReport
    override val feelingStatusDate: AlarmTextView = viewBinding.feelingStatusDate

}
