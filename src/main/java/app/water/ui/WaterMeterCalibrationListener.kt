package app.water.ui

/**
 * Listener for calibration [WaterMeterValvePageView].
 */
interface WaterMeterCalibrationListener {
    /**
     * Callback for calibration button click.
     */
    fun onCalibrationRequested(waterMeterId: Int)
}
