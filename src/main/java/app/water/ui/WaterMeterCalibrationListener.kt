package app.water.ui

/**
 * Listener for calibration [WaterMeterValvePageView].
 */
internal interface WaterMeterCalibrationListener {
    /**
     * Callback for calibration button click.
     */
    fun onCalibrationRequested(waterMeterId: Int)
}
