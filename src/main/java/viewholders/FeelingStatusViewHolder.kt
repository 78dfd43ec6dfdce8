/*
 * Holds one feeling history row rooted at the binding's root view, and keeps direct references to
 * its card container, feeling status item and date text so an adapter can fill them without going
 * back through the binding.
 */
package viewholders

import android.widget.LinearLayout

import app.ui.binding2.FeelingHistoryCardBinding

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientFeelingStatusItemView
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

/**
 * A [ViewHolder] with an [AmbientFeelingStatusItemView]
 */
class FeelingStatusViewHolder(viewBinding: FeelingHistoryCardBinding): BaseViewHolder(viewBinding.root) {
    val feelingReportCard: LinearLayout = viewBinding.feelingReportCard
    val feelingStatusItem: AmbientFeelingStatusItemView = viewBinding.feelingStatusItem
    val feelingStatusDate: AlarmTextView = viewBinding.feelingStatusDate
}
