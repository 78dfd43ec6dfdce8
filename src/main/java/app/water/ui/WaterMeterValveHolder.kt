/*
 * View holder for a water meter item shown through a WaterMeterValvePageView driven by a
 * WaterMeterValvePresenter; the same view is both the displayed view and the presenter's target.
 */
package app.water.ui

import android.content.Context
import android.view.View
import app.ui.contract.ViewBinder
import app.water.WaterMeterPresentable
import com.lorvirio.alarmmobile.android.feature.water.ui.view.WaterMeterValvePageView

/** Water meter view holder for non valve and non calibration conditions. */
internal class WaterMeterValveHolder(
    context: Context,
    private val item: WaterMeterPresentable
) :
    ViewBinder<WaterMeterPresentable> {

    private val presenter: WaterMeterValvePresenter
    private val valveView = WaterMeterValvePageView(context)

    /**
     * valveView is declared above, so it already exists when the presenter is built here.
     */
    init {
        presenter = WaterMeterValvePresenter(
            valveView,
            item
        )
    }

    override fun getView(): View = valveView

    override fun bind(item: WaterMeterPresentable) {
        presenter.setItem(item)
    }

    fun setListener(listener: WaterMeterCardListener) {
        // The device id is read once here and handed to both click listeners.
        valveView.setValveButtonClickListener(listener, presenter.getDeviceId())
        valveView.setCardBodyClickListener(listener, presenter.getDeviceId())
    }

    override fun release() {
        presenter.updateView()
    }
}
