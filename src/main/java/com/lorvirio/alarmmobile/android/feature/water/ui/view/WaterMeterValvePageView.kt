/*
 * Renders a presenter's water meter and valve state into a container that is inflated once and
 * attached to this LinearLayout. bindAdapter clears the container and adds one of two lazily
 * inflated layouts: the standalone valve layout when the presenter reports the valve open, or the
 * combined meter and valve layout otherwise. Each section of a layout is shown or hidden by one
 * presenter flag, and its content is updated only while it is shown. setAdapter must come before
 * bindAdapter and the click-listener setters, which do nothing while no presenter is set. The
 * start and stop methods keep fade animators on views of either layout.
 */
package com.lorvirio.alarmmobile.android.feature.water.ui.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import app.ui.binding2.WaterMeterValveBinding
import app.ui.binding2.WaterMeterValveBinding2
import app.ui.binding2.WaterStatusBinding
import app.ui.binding2.ZalneRoDeviceBinding

import app.animation.resize.ViewFader

import compat.ContextColors

import app.ui.setActionable
import app.ui.tintDrawable
import app.ui.tintDrawableFromResource

import com.lorvirio.alarmmobile.android.view.IndicatorDrawableFactory
import com.lorvirio.alarmmobile.commonui.view.DeviceViewListener

import app.water.ui.WaterMeterCardListener
import app.water.ui.WaterMeterValveNullPresenter
import app.water.ui.WaterMeterValvePresenter

import com.lorvirio.alarmmobile.android.view.AdapterView

/**
 * Shows a water meter and valve on a water card, either as a standalone valve or as a
 * combined meter and valve layout, added to its own container.
 */
class WaterMeterValvePageView @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr),
        DeviceViewListener, AdapterView<WaterMeterValvePresenter> {

    /**
     * Set only through setAdapter. While it is null, bindAdapter returns early and both click
     * setters attach nothing.
     */
    private var adapter: WaterMeterValvePresenter? = null
    /**
     * Each start method creates a new fader here, and the matching stop method ends it and clears
     * the reference.
     */
    private var valveButtonAnimator: ViewFader? = null
    private var valveAnimator: ViewFader? = null
    private var deviceNameAnimator: ViewFader? = null

    /**
     * Inflated with attachToRoot true, so it becomes a child of this view on first access. The
     * other two bindings read its root as their parent, so accessing them inflates this one first.
     */
    private val containerBinding by lazy {
        inflateContainerBinding(context, this)
    }

    /**
     * Inflated against the container but not attached. bindStandaloneView adds it to the container
     * itself.
     */
    private val standaloneBinding by lazy {
        inflateStandaloneBinding(context, this)
    }

    private val combinedBinding by lazy {
        inflateCombinedBinding(context, this)
    }

    /**
     * Standalone layout constraints as inflated, before any bind changes them.
     */
    private val standaloneConstraints by lazy {
        ConstraintSet().apply { clone(standaloneBinding.root) }
    }

    override fun bindAdapter() {
        val localAdapter = adapter ?: return
        // Removes whichever layout the previous bind added. addView throws if a child already has
        // a parent, so re-adding a layout without this would fail.
        containerBinding.root.removeAllViews()

        if (localAdapter.isValveOpen()) {
            bindStandaloneView(localAdapter)
        } else {
            bindCombinedView(localAdapter)
        }
    }

    private fun bindCombinedView(presenter: WaterMeterValvePresenter) {
        val binding = combinedBinding
        containerBinding.root.addView(binding.root)
        with(binding) {
            // The gauge values are written only while the gauge is visible, so a hidden gauge
            // keeps the values from an earlier bind.
            waterMeterGaugeGroup.isVisible = presenter.isTampered()
            waterMeterDeviceName.isVisible = presenter.isTampered()
            if (presenter.isTampered()) {
                with(waterMeterGauge) {
                    currentValue = presenter.getRawUnits().toFloat()
                    minValue = presenter.getFlowMin().toFloat()
                    maxValue = presenter.getFlowMax().toFloat()
                    fillColor = presenter.meterStatusLabelResId()
                    showMarkers = presenter.isOnline()
                    // The marker list always has exactly one entry, taken from the presenter's
                    // display value.
                    markerValues = listOf(presenter.getDisplayValue().toFloat())
                }
            }
            waterMeterUsage.isVisible = presenter.isLeaking()
            waterMeterVolumeUnit.isVisible = presenter.isLeaking()
            if (presenter.isLeaking()) {
                waterMeterUsage.text = presenter.getUnitsText()
                waterMeterVolumeUnit.text = presenter.getUnitLabel()
            }
            waterMeterDailyAverage.isVisible = presenter.isFlowing()
            waterMeterDailyAverageGlyph.isVisible = presenter.isFlowing()
            if (presenter.isFlowing()) {
                waterMeterDailyAverage.text = presenter.getDailyAverageText()
                waterMeterDailyAverageGlyph.tintDrawableFromResource(presenter.meterStatusLabelResId())
                waterMeterDailyAverageGlyph.background = IndicatorDrawableFactory().createIndicatorDrawable(context)
            }
            waterMeterStatus.isVisible = presenter.isPaired()
            if (presenter.isPaired()) {
                waterMeterStatus.text = presenter.getSerialNumber()
                waterMeterStatus.setTextColor(ContextColors.getColor(context, presenter.meterStatusLabelResId()))
            }
            waterMeterIssueGlyph.isVisible = presenter.isCalibrating()
            if (presenter.isCalibrating()) {
                waterMeterIssueGlyph.setImageResource(presenter.getMaxReading())
                waterMeterIssueGlyph.tintDrawableFromResource(presenter.meterStatusLabelResId())
            }
            waterMeterMalfunctionGlyph.isVisible = presenter.isAlarmActive()
            if (presenter.isAlarmActive()) {
                waterMeterMalfunctionGlyph.tintDrawable(presenter.getMalfunctionColor())
            }
            // The name text is set on every bind, but the view is visible only when isTampered is
            // true, as set above.
            waterMeterDeviceName.text = presenter.deviceName
            waterMeterIssueTimestamp.isVisible = presenter.isAutoMode()
            if (presenter.isAutoMode()) {
                waterMeterIssueTimestamp.text = presenter.getMeterName()
            }
            // Both helpers also read combinedBinding, so they always act on the combined layout
            // here.
            bindValveButton(presenter)
            bindWaterStatus(presenter, binding.waterStatus)
        }
    }

    private fun bindStandaloneView(presenter: WaterMeterValvePresenter) {
        val binding = standaloneBinding
        containerBinding.root.addView(binding.root)
        // Restores the constraints captured on first use, which undoes the glyph connection made
        // below on an earlier bind. On the first bind the capture happens on this line, before
        // that connection is ever added.
        standaloneConstraints.applyTo(binding.root)
        // The null presenter supplies one format argument to its string resource, the tint color.
        // Every other presenter supplies two, the device name and the tint color.
        val htmlString = when (presenter) {
            is WaterMeterValveNullPresenter -> context.getString(presenter.getFlowRate(), presenter.imageTintColor)
            else -> context.getString(presenter.getRawCount(), presenter.deviceName, presenter.imageTintColor)
        }
        with(binding) {
            valveGlyph.setImageResource(presenter.imageResId)
            valveGlyph.setColorFilter(presenter.imageTintColor)
            valveName.text = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT)
            bindWaterStatus(presenter, waterStatusView)
            // This runs when isBatteryLow is false, which is also when bindWaterStatus hides the
            // status row.
            if (!presenter.isBatteryLow()) {
                // Without the status row, pin the valve glyph to the start of the layout
                val constraintSet = ConstraintSet()
                constraintSet.clone(root)
                constraintSet.connect(valveGlyph.id, ConstraintSet.START, root.id, ConstraintSet.START)
                constraintSet.applyTo(root)
            }
        }
    }

    private fun bindValveButton(presenter: WaterMeterValvePresenter) = with(combinedBinding) {
        // Only the button's visibility depends on isReadingStale. Its background, glyph and label
        // are updated on every call.
        zalneRoButton.isVisible = presenter.isReadingStale()
        zalneRoButtonBackground.setActionable(presenter.isActionable())
        zalneRoButtonGlyph.setImageResource(presenter.imageResId)
        zalneRoButtonGlyph.setColorFilter(presenter.imageTintColor)
        zalneRoButtonLabel.text = context.getString(presenter.getCalibrationLevel())
    }

    /**
     * Shared by both layouts for their status rows. The row is visible only when isBatteryLow is
     * true, and its text and icon are updated only in that case.
     */
    private fun bindWaterStatus(presenter: WaterMeterValvePresenter, binding: WaterStatusBinding) = with(binding){
        root.isVisible = presenter.isBatteryLow()
        if (presenter.isBatteryLow()) {
            description.text = presenter.getValveLabel()
            icon.setImageResource(presenter.getValveIconRes())
            icon.setColorFilter(presenter.getValveTextRes())
        }
    }

    /**
     * Both image hooks are empty, because all images are set while binding.
     */
    override fun bindImages() {}

    override fun loadImages() {}

    override fun getView(): View = this

    override fun setAdapter(adapter: WaterMeterValvePresenter?) {
        this.adapter = adapter
    }

    /**
     * Attaches the listener only if the presenter is actionable when this is called. Otherwise any
     * listener set earlier stays in place.
     */
    fun setCardBodyClickListener(listener: WaterMeterCardListener, deviceId: Int) {
        // Comparing with true treats a missing presenter the same as a non-actionable one.
        if (adapter?.isActionable() == true) {
            containerBinding.root.setOnClickListener { listener.onDeviceSelected(deviceId) }
        }
    }

    /**
     * Reading combinedBinding inflates the combined layout if it has not been inflated yet, even
     * when the standalone layout is the one shown.
     */
    fun setValveButtonClickListener(listener: WaterMeterCardListener, deviceId: Int) {
        if (adapter?.isActionable() == true) {
            combinedBinding.zalneRoButton.setOnClickListener { listener.onDeviceSelected(deviceId) }
        }
    }

    /**
     * This also inflates the combined layout on first access. Calling it again replaces the stored
     * fader with a new one.
     */
    fun startValveButtonAnimation() {
        valveButtonAnimator = ViewFader(combinedBinding.zalneRoButtonGlyph, combinedBinding.zalneRoButtonLabel)
        valveButtonAnimator?.startAnimations()
    }

    fun startValveAnimation() {
        valveAnimator = ViewFader(standaloneBinding.valveGlyph, standaloneBinding.valveName)
        valveAnimator?.startAnimations()
    }

    fun startDeviceNameAnimation() {
        deviceNameAnimator = ViewFader(combinedBinding.waterMeterDeviceName)
        deviceNameAnimator?.startAnimations()
    }

    fun stopValveButtonAnimation() {
        // Passes true to stopAnimations, then clears the reference, so a second stop call does
        // nothing.
        valveButtonAnimator?.stopAnimations(true)
        valveButtonAnimator = null
    }

    fun stopValveAnimation() {
        valveAnimator?.stopAnimations(true)
        valveAnimator = null
    }

    fun stopDeviceNameAnimation() {
        deviceNameAnimator?.stopAnimations(true)
        deviceNameAnimator = null
    }

    companion object {
        /**
         * The helpers take the page view as a parameter because the companion object has no
         * instance, and the other two inflaters need its containerBinding root as the parent.
         */
        private fun inflateContainerBinding(context: Context, parent: WaterMeterValvePageView): WaterMeterValveBinding2 {
            return WaterMeterValveBinding2.inflate(LayoutInflater.from(context), parent, true)
        }

        private fun inflateStandaloneBinding(context: Context, parent: WaterMeterValvePageView): ZalneRoDeviceBinding {
            return ZalneRoDeviceBinding.inflate(LayoutInflater.from(context), parent.containerBinding.root, false)
        }

        private fun inflateCombinedBinding(context: Context, parent: WaterMeterValvePageView): WaterMeterValveBinding {
            return WaterMeterValveBinding.inflate(LayoutInflater.from(context), parent.containerBinding.root, false)
        }
    }
}
