package viewholders

import android.view.Gravity
import android.widget.LinearLayout

import app.ui.binding2.CaregiverFeelingHistoryCardBinding

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

/**
 * A viewholder class to create the card for a date when there is no feeling status to report.
 *
 * @param viewBinding
 */
class NoReportViewHolder(viewBinding: CaregiverFeelingHistoryCardBinding): BaseViewHolder(viewBinding.root) {
    val noReport: AlarmTextView = viewBinding.noReport
    val feelingStatusDate: AlarmTextView = viewBinding.feelingStatusDate

    /**
     * This runs once per holder, so a font scale change only affects holders created afterwards,
     * not recycled ones.
     */
    init {
        val context = viewBinding.root.context
        // Large font scales stack the card's contents vertically
        val isFontSizeExtraLarge = context.resources.configuration.fontScale > 1.1f
        // A scale of exactly 1.1 is not above the threshold, so it stays horizontal.
        val layoutOrientation = if (isFontSizeExtraLarge) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL

        viewBinding.feelingReportCard.orientation = layoutOrientation

        val paddingDp = if (isFontSizeExtraLarge) 4 else 18
        // At density 2.0, 18 dp gives 36 px and 4 dp gives 8 px. toInt truncates any fraction.
        val paddingPx = (paddingDp * context.resources.displayMetrics.density).toInt()

        // Only the bottom padding changes. The other sides keep their layout values.
        viewBinding.feelingStatusDate.setPadding(
            viewBinding.feelingStatusDate.paddingLeft,
            viewBinding.feelingStatusDate.paddingTop,
            viewBinding.feelingStatusDate.paddingRight,
            paddingPx
        )

        // When stacked, the text aligns to the start. Side by side, it sits at the end.
        viewBinding.noReport.gravity = if (isFontSizeExtraLarge) Gravity.START else Gravity.END
    }

    companion object
}
