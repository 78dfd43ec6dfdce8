/*
 * Drives a caregiver battery tile that is in one of four states: charging, pending update, plain
 * battery level or no battery info. BatteryProgressMapper turns the level into the progress bar
 * model. The three states with data then go through setBatteryStatusVisible, which shows the bar
 * and hides the no-data views. Each state also writes the tile content's accessibility
 * description. The header's navigation arrow follows whether a header click listener is set. It is
 * updated both when the listener changes and each time a data state is shown.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import appresources.R
import app.callbacks6.ActionCallbacks
import app.ui.binding2.AmbientCaregiverBatteryTileBinding
import ambient.charts.BatteryProgressMapper

@StabilityInferred(parameters = 0)
class AmbientCareGiverBatteryTileView : ConstraintLayout {
  private lateinit var viewBinding: AmbientCaregiverBatteryTileBinding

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
    // Passing true attaches the inflated layout directly to this view; every other method depends
    // on viewBinding being set here.
    viewBinding = AmbientCaregiverBatteryTileBinding.inflate(inflater, this, true)
    viewBinding.tileHeader.title.setText(R.string.ambient_battery)
  }

  /**
   * INVISIBLE rather than GONE keeps the status line's space, so the bar keeps its position
   * whether or not the status is shown.
   */
  private fun setBatteryStatusVisible(shouldShowBatteryStatus: Boolean) {
    viewBinding.batteryProgressBar.visibility = VISIBLE
    viewBinding.batteryStatus.visibility = if (shouldShowBatteryStatus) VISIBLE else INVISIBLE
    viewBinding.noBatteryInfo.visibility = GONE
    viewBinding.noBatteryDataIcon.visibility = GONE

    // Show the navigation arrow only when the header is clickable
    viewBinding.tileHeader.navigationArrow.visibility =
      if (viewBinding.tileHeader.root.hasOnClickListeners()) VISIBLE else GONE
  }

  fun showCharging(batteryLevel: Int) {
    val resources = context.resources
    // Resources are passed in because the mapper builds the formatted value, which is also used in
    // the content description below.
    val model = BatteryProgressMapper.mapCharging(batteryLevel, resources)
    val charging = resources.getString(R.string.ambient_charging)
    viewBinding.batteryProgressBar.bindModel(model)
    viewBinding.batteryStatus.apply {
      text = charging
      setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.ambient_icn_lightning,
          0,
          0,
          0
      )
      // The lightning icon is set in the start slot, so the first compound drawable is it; tinting
      // it keeps the icon blue.
      compoundDrawables.firstOrNull()?.setTint(
          androidx.core.content.ContextCompat.getColor(
              context,
              R.color.adc_accent_blue
          )
      )
    }
    setBatteryStatusVisible(true)
    viewBinding.tileContent.contentDescription =
      resources.getString(R.string.ambient_tile_content_description, model.formattedValue, charging)
  }

  /**
   * The only state that hides the progress bar; it does not touch the header arrow, which keeps
   * whatever it had before.
   */
  fun showNoBatteryInfo() {
    viewBinding.batteryProgressBar.visibility = GONE
    viewBinding.batteryStatus.visibility = INVISIBLE
    viewBinding.noBatteryInfo.visibility = VISIBLE
    viewBinding.noBatteryDataIcon.visibility = VISIBLE
    viewBinding.tileContent.contentDescription = resources.getString(R.string.ambient_no_battery_info)
  }

  fun showPendingUpdate() {
    val resources = context.resources
    val model = BatteryProgressMapper.mapPendingUpdate(resources)
    viewBinding.batteryProgressBar.bindModel(model)
    viewBinding.batteryStatus.apply {
      text = resources.getString(R.string.ambient_pending_update)
      // Clears the lightning icon that showCharging may have left on the shared status view.
      setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
    setBatteryStatusVisible(true)
    viewBinding.tileContent.contentDescription = resources.getString(R.string.ambient_pending_update)
  }

  /**
   * The status view is made INVISIBLE but keeps its earlier text and icon; a later charging or
   * pending state overwrites them.
   */
  fun showBatteryLevel(batteryLevel: Int) {
    val resources = context.resources
    val model = BatteryProgressMapper.mapBatteryLevel(batteryLevel, resources)
    viewBinding.batteryProgressBar.bindModel(model)
    viewBinding.tileContent.contentDescription = model.formattedValue
    setBatteryStatusVisible(false)
  }

  /**
   * Passing null removes the header click and hides the arrow. A non-null listener shows the
   * arrow, and a header tap then calls its onCancel.
   */
  fun setOnHeaderClickListener(clickListener: ActionCallbacks?) {
    viewBinding.tileHeader.navigationArrow.visibility =
      if (clickListener != null) VISIBLE else GONE
    val root = viewBinding.tileHeader.root
    if (clickListener == null) {
      root.setOnClickListener(null)
      return
    }
    root.setOnClickListener {
      clickListener.onCancel()
    }
  }
}
