package app.water.ui

import android.content.Context
import app.list.adapter.ItemAdapter
import app.ui.contract.ViewBinder
import app.water.WaterMeterPresentable

/**
 * Adapter for water meters. Water meters could have different view types,
 * thus this adapter supports multiple view types and provides us with various holders.
 *
 * @constructor creates adapter instance
 * @param items water meters presentables.
 * @param listener user interaction listener.
 * @param calibrationListener listener of key action in calibration state.
 */
internal class WaterMeterValveAdapter(
    items: MutableList<WaterMeterPresentable>,
    private val listener: WaterMeterCardListener,
    private val calibrationListener: WaterMeterCalibrationListener
) : ItemAdapter<ViewBinder<WaterMeterPresentable>, WaterMeterPresentable>(items) {

    override fun createBinding(
        context: Context,
        item: WaterMeterPresentable
    ): ViewBinder<WaterMeterPresentable> {
        // The holder type is chosen from isValveEnabled when the binding is created, and its
        // listener is attached once here.
        return if (item.isValveEnabled()) {
            WaterMeterCalibrationHolder(context, item).apply {
                setCalibrationListener(calibrationListener)
            }
        } else
            WaterMeterValveHolder(context, item).apply {
                setListener(listener)
            }
    }

}
