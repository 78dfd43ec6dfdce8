/*
 * View holder for a water meter item that shows setup instructions and a calibrate button. The
 * binding supplies the displayed view and button, while a WaterMeterValvePresenter supplies the
 * item and device id. The button reports nothing until setCalibrationListener is called.
 */
package app.water.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.resources2.StringResources
import app.ui.binding2.SetupInstructionsBinding
import app.ui.contract.ViewBinder
import app.water.WaterMeterPresentable
import com.lorvirio.alarmmobile.android.feature.water.ui.view.WaterMeterValvePageView

/**
 * Water meter view holder showing the calibration setup prompt.
 *
 * @constructor Returns water meter calibration view holder.
 *
 * @param context [Context] requested for instantiate view properties.
 * @param presentable [WaterMeterPresentable] property to add.
 */
internal class WaterMeterCalibrationHolder(
    context: Context,
    presentable: WaterMeterPresentable
) : ViewBinder<WaterMeterPresentable> {

    private val binding =
        SetupInstructionsBinding.inflate(
            LayoutInflater.from(context),
            WaterMeterValvePageView(context),
            true
        )

    /**
     * This presenter gets its own WaterMeterValvePageView instance, separate from the one the
     * binding is inflated into.
     */
    private val presenter = WaterMeterValvePresenter(
        WaterMeterValvePageView(context),
        presentable
    )

    override fun getView(): View = binding.root

    override fun bind(item: WaterMeterPresentable) {
        presenter.setItem(item)
    }

    fun setCalibrationListener(listener: WaterMeterCalibrationListener) {
        binding.setupButton.setOnClickListener { view -> onCalibrateButtonClick(listener, view) }
    }

    /**
     * The device id is read from the presenter at click time, not when the listener is set.
     */
    private fun onCalibrateButtonClick(listener: WaterMeterCalibrationListener, view: View) {
        listener.onCalibrationRequested(presenter.getDeviceId())
    }

    override fun release() {
        presenter.updateView()
    }

    /**
     * Runs after binding is initialized, because property initializers and init blocks execute in
     * declaration order.
     */
    init {
        binding.setupInstructions.text = context.getString(
            StringResources.water_calibration_setup_description
        )
        binding.setupButton.text = context.getString(
            StringResources.water_calibration_setup_button_text
        )
    }
}
