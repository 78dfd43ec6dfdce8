/*
 * Drives a caregiver tile that shows the latest reported feeling. The status, text and highlight
 * flag are all sent to one feelingStatusView. showFeeling gets the text, the highlight decision
 * and the accessibility description from AmbientTileDescriber, using the model's feeling event.
 * showNoReport sends a zero status with a no-report string, which is used both as the shown text
 * and as the description.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import appresources.R
import app.callbacks6.ActionCallbacks
import app.ui.binding2.FeelingTileBinding
import ambient.charts.AmbientTileDescriber
import app.ambient3.AmbientFeelingTileModel

@StabilityInferred(parameters = 0)
class AmbientCareGiverFeelingTileView : ConstraintLayout {
  private lateinit var ambientCareGiverFeelingTileViewBinding: FeelingTileBinding

  constructor(context: Context) : super(context) {
    initViews(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initViews(context)
  }

  constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    initViews(context)
  }

  private fun initViews(context: Context) {
    val inflater = LayoutInflater.from(context)
    // Passing true attaches the inflated layout directly to this view, so the binding exists
    // before the header title is set.
    ambientCareGiverFeelingTileViewBinding = FeelingTileBinding.inflate(inflater, this, true)
    ambientCareGiverFeelingTileViewBinding.tileHeader.title.setText(R.string.ambient_feeling)
  }

  fun showNoReport() {
    // The same string serves as both the shown text and the accessibility description.
    val contentDescription = ambientCareGiverFeelingTileViewBinding.feelingStatusView.context.resources
        .getString(R.string.ambient_no_report)
    // Zero is passed as the feeling status for the no-report case, and the highlight is always set
    // on.
    ambientCareGiverFeelingTileViewBinding.feelingStatusView.setFeelingStatusAndDate(
        0,
        contentDescription,
        shouldSetHighlightStatus = true
    )
    ambientCareGiverFeelingTileViewBinding.feelingStatusView.contentDescription = contentDescription
  }

  fun showFeeling(feelingTileModel: AmbientFeelingTileModel) {
    ambientCareGiverFeelingTileViewBinding.feelingStatusView.apply {
      val describer = AmbientTileDescriber
      // The highlight depends only on the event timestamp, checked through the describer's
      // isWithin24Hours; the text comes from the whole model.
      setFeelingStatusAndDate(
          feelingStatus = feelingTileModel.feelingEvent.feelingStatus,
          feelingStatusText = describer.describeTileText(context, feelingTileModel),
          shouldSetHighlightStatus = describer.isWithin24Hours(feelingTileModel.feelingEvent.feelingTimestamp)
      )
      // Set so the description below is announced. showNoReport replaces the description but
      // does not reset this, so it stays from an earlier showFeeling.
      importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
      contentDescription =
        describer.describeTileForAccessibility(context, feelingTileModel)
    }
  }

  /**
   * Each call replaces the header's previous click listener; a tap calls onShowDetails.
   */
  fun setOnHeaderClickListener(clickListener: ActionCallbacks) {
    ambientCareGiverFeelingTileViewBinding.tileHeader.root.setOnClickListener {
      clickListener.onShowDetails()
    }
  }
}
