/*
 * Shows a status panel for a mock location run, switching between in progress, failed, a summary
 * of the finished run and a no-fences message by toggling the visibility and text of views from
 * MockLocationModeBinding. Button taps are passed to a ClickListener. Back and retry are wired
 * once by setOnButtonClickListener, while each state that shows the settings button replaces its
 * handler: after a failure it opens developer settings, and while a run is in progress it stops
 * mocking.
 */
package com.lorvirio.alarmmobile.android.feature.places.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.MockLocationModeBinding
import app.resources2.StringResources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MockCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this view as soon
     * as the view is built.
     */
    private val binding: MockLocationModeBinding = MockLocationModeBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * A 24-hour pattern in the default locale, built on first use; a run that ends at 2:05:09 pm
     * prints as 14:05:09.
     */
    private val timeFormat: SimpleDateFormat by lazy { SimpleDateFormat("HH:mm:ss", Locale.getDefault()) }

    /**
     * Read at tap time, so each handler uses whatever listener is current, and taps are ignored
     * while it is null.
     */
    private var clickListener: ClickListener? = null


    /**
     * Called only from setOnButtonClickListener, so back and retry have no handlers until a
     * listener is set.
     */
    private fun bindClickListeners() {
        binding.backToList.setOnClickListener {
            clickListener?.onDismissClicked()
        }
        binding.retry.setOnClickListener {
            clickListener?.onRetryClicked()
        }
    }

    fun setInfoText(info: String) {
        binding.labelInfo.text = info
    }

    fun showMockFailed() {
        with(binding) {
            root.visibility = View.VISIBLE
            retry.visibility = View.VISIBLE
            backToList.visibility = View.VISIBLE
            goToSettings.visibility = View.VISIBLE
            goToSettings.setText(StringResources.go_to_developer_settings)
            labelInfo.visibility = View.VISIBLE
            labelInfo.setText(StringResources.mock_failed)
            goToSettings.setOnClickListener {
                clickListener?.onDeveloperSettingsClicked()
            }
        }
    }

    fun showMockInProgress(isExitTypeTransition: Boolean) {
        this.visibility = View.VISIBLE
        with(binding) {
            goToSettings.visibility = View.VISIBLE
            retry.visibility = View.GONE
            labelInfo.visibility = View.VISIBLE
            labelInfo.setText(if (isExitTypeTransition) StringResources.mocking_exit_in_progress else StringResources.mocking_entrance_in_progress)
            backToList.visibility = View.GONE
            goToSettings.setText(StringResources.stop_mocking)
            goToSettings.setOnClickListener {
                clickListener?.onStopMockingClicked()
            }
        }
    }

    /**
     * A direction of 0 picks the leaving text and any other value picks the entering text; the
     * five strings fill the summary template in the order shown. The settings button is hidden,
     * while retry and back are shown so the run can be repeated or dismissed.
     */
    fun showFenceSummary(
        locationCrossedFenceRadius: Boolean,
        manuallyStopped: Boolean,
        direction: Int,
        startTime: Date,
        endTime: Date
    ) {
        with(binding) {
            root.visibility = View.VISIBLE
            labelInfo.visibility = View.VISIBLE
            labelInfo.text =
                context.getString(
                    StringResources.summary_fence_crossed,
                    context.getString(if (locationCrossedFenceRadius) StringResources.location_crossed_fence_radius else StringResources.fence_not_crossed),
                    context.getString(if (direction == 0) StringResources.leaving_area else StringResources.entering_area),
                    timeFormat.format(startTime),
                    timeFormat.format(endTime),
                    context.getString(if (manuallyStopped) StringResources.manually_stopped else StringResources.stopped_automatically)
                )
            goToSettings.visibility = View.GONE
            retry.visibility = View.VISIBLE
            backToList.visibility = View.VISIBLE
        }
    }

    fun showNoFences() {
        with(binding) {
            root.visibility = View.VISIBLE
            labelInfo.visibility = View.VISIBLE
            labelInfo.setText(StringResources.no_fences)
            retry.visibility = View.GONE
            backToList.visibility = View.GONE
            goToSettings.visibility = View.GONE
        }
    }

    fun setOnButtonClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
        bindClickListeners()
    }

    interface ClickListener {
        fun onStopMockingClicked()
        fun onDeveloperSettingsClicked()
        fun onRetryClicked()
        fun onDismissClicked()
    }
}
