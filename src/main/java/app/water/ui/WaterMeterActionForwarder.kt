/*
 * Forwards water meter card events to an OverlayClickDelegate: picking a device opens its valve
 * status, picking a valve state toggles that valve by id and name, and a card body click dismisses
 * the overlay.
 */
package app.water.ui

import app.water.device.OverlayClickDelegate

class WaterMeterActionForwarder(
    private val delegate: OverlayClickDelegate,
) : WaterMeterCardListener {
    override fun onDeviceSelected(deviceId: Int) {
        delegate.onValveStatusClicked(deviceId)
    }

    override fun onValveStateSelected(
        waterMeterValveId: Int,
        desiredState: Int,
        waterMeterValveName: String,
    ) {
        delegate.toggleValve(waterMeterValveId, desiredState, waterMeterValveName)
    }

    override fun onCardBodyClicked() {
        delegate.dismissValveOverlay()
    }
}
