package app.water.device

/**
 * Receives the water card's valve overlay clicks (the water screen's presenter implements it).
 */
interface OverlayClickDelegate {

    /** A valve tile's status was clicked: shows its overlay or its details. */
    fun onValveStatusClicked(deviceId: Int)

    /** The card body outside the overlay was clicked. */
    fun dismissValveOverlay()

    /** A valve state button of the overlay was clicked. */
    fun toggleValve(waterMeterValveId: Int, desiredState: Int, waterMeterValveName: String)
}
