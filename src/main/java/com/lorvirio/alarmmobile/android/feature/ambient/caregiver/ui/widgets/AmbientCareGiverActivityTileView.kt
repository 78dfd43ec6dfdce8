/*
 * Drives a caregiver tile that shows steps activity, with three kinds of state: a message-only
 * state, a zero-progress state and a bound-steps state. Every public show or bind method sets the
 * summary text and the progress bar model, then calls one of two private helpers that decide which
 * child views are visible. Each state sets visibility for all four content views, so the states
 * can be called in any order without leftovers. The header click is read from a field when the
 * click happens, so the listener can be set before or after inflation.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import appresources.R
import app.callbacks6.ActionCallbacks
import app.ui.binding2.AmbientCaregiverTileBinding
import ambient.charts.StepsProgressMapper
import app.ambient4.AmbientProgressBarModel
import app.ui.tintDrawableFromResource
import java.text.NumberFormat

@StabilityInferred(parameters = 0)
class AmbientCareGiverActivityTileView : ConstraintLayout {
  private lateinit var ambientCareGiverActivityTileViewBinding: AmbientCaregiverTileBinding
  /**
   * Nullable so a header tap before setOnHeaderClickListener does nothing; the click lambda reads
   * this field at tap time.
   */
  private var headerClickListener: ActionCallbacks? = null

  constructor(context: Context) : super(context) {
    initViews(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initViews(context)
  }

  constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int
  ) : super(context, attrs, defStyle) {
    initViews(context)
  }

  private fun initViews(context: Context) {
    val inflater = LayoutInflater.from(context)
    // Passing true attaches the inflated layout directly to this ConstraintLayout, so the binding
    // must be built before any child view is touched.
    ambientCareGiverActivityTileViewBinding = AmbientCaregiverTileBinding.inflate(
        inflater,
        this,
        true
    )
    ambientCareGiverActivityTileViewBinding.tileHeader.title.setText(R.string.ambient_activity)
    ambientCareGiverActivityTileViewBinding.tileHeader.root.setOnClickListener { headerClickListener?.onReset() }
  }

  /**
   * Message states hide the progress bar and trend icon and show only the summary text plus the
   * no-data icon; callers set the text afterwards.
   */
  private fun showMessageState() {
    ambientCareGiverActivityTileViewBinding.stepsProgressBar.visibility = GONE
    ambientCareGiverActivityTileViewBinding.stepsSummaryIcon.visibility = GONE
    ambientCareGiverActivityTileViewBinding.stepsSummary.visibility = VISIBLE
    ambientCareGiverActivityTileViewBinding.noActivityDataIcon.visibility = VISIBLE
  }

  /**
   * Used by every state that has progress: the bar is always shown and the no-data icon always
   * hidden, while the caller picks the icon and summary visibility.
   */
  private fun setStepsVisibility(
    stepsSummaryIconVisibility: Int,
    stepsSummaryVisibility: Int
  ) {
    ambientCareGiverActivityTileViewBinding.stepsSummaryIcon.visibility = stepsSummaryIconVisibility
    ambientCareGiverActivityTileViewBinding.stepsSummary.visibility = stepsSummaryVisibility
    ambientCareGiverActivityTileViewBinding.stepsProgressBar.visibility = VISIBLE
    ambientCareGiverActivityTileViewBinding.noActivityDataIcon.visibility = GONE
  }

  fun showNotShared() {
    showMessageState()
    ambientCareGiverActivityTileViewBinding.stepsSummary.setText(R.string.ambient_activity_not_shared)
  }

  fun showNoActivityFound() {
    showMessageState()
    ambientCareGiverActivityTileViewBinding.stepsSummary.setText(R.string.ambient_no_activity_found)
  }

  fun showNoActivity() {
    val zeroSteps = 0
    ambientCareGiverActivityTileViewBinding.stepsSummary.setText(R.string.ambient_no_activity)
    // Current and max are both zero, and the label reads "0", so the bar shows no progress.
    ambientCareGiverActivityTileViewBinding.stepsProgressBar.bindModel(
        AmbientProgressBarModel(
            currentValue = zeroSteps,
            maxValue = zeroSteps,
            iconColorResId = designsystem.R.color.black_40,
            formattedValue = zeroSteps.toString()
        )
    )
    setStepsVisibility(
        stepsSummaryIconVisibility = GONE,
        stepsSummaryVisibility = VISIBLE
    )
  }

  /**
   * Unlike showNoActivity, this leaves the summary text unchanged and makes it INVISIBLE, so it
   * keeps its layout space and the bar does not shift.
   */
  fun showEmptyProgress() {
    val zeroSteps = 0
    ambientCareGiverActivityTileViewBinding.stepsProgressBar.bindModel(
        AmbientProgressBarModel(
            currentValue = zeroSteps,
            maxValue = zeroSteps,
            iconColorResId = designsystem.R.color.black_40,
            formattedValue = zeroSteps.toString()
        )
    )
    setStepsVisibility(
        stepsSummaryIconVisibility = GONE,
        stepsSummaryVisibility = INVISIBLE
    )
  }

  fun bindSteps(
    steps: Int,
    averageSteps: Int
  ) {
    // The mapper derives the summary text, the trend icon's rotation, colour and visibility, and
    // the bar's current value from steps compared with averageSteps.
    val model = StepsProgressMapper.mapSteps(steps, averageSteps)
    ambientCareGiverActivityTileViewBinding.stepsSummary.setText(model.stepsSummaryTextResId)
    ambientCareGiverActivityTileViewBinding.stepsSummaryIcon.apply {
      rotation = model.stepsSummaryIconRotation
      tintDrawableFromResource(model.stepsSummaryIconColorResId)
    }
    // The bar's max is the raw averageSteps, while its current value comes from the mapper rather
    // than from steps directly. The label uses the default locale's grouping, so 12345 becomes
    // "12,345" in a US locale.
    ambientCareGiverActivityTileViewBinding.stepsProgressBar.bindModel(
        AmbientProgressBarModel(
            currentValue = model.progressBarModelCurrentValue,
            maxValue = averageSteps,
            iconColorResId = model.progressBarModelIconColorResId,
            formattedValue = NumberFormat.getInstance().format(model.progressBarModelCurrentValue)
        )
    )
    setStepsVisibility(
        stepsSummaryIconVisibility = model.stepsSummaryIconVisibility,
        stepsSummaryVisibility = VISIBLE
    )
  }

  /**
   * Replaces any earlier listener; only its onReset is called when the header is tapped.
   */
  fun setOnHeaderClickListener(clickListener: ActionCallbacks) {
    headerClickListener = clickListener
  }

  companion object
}
