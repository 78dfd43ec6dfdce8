package app.water.ui

/**
 * Listener for water meter valve toggles.
 */
interface ZalneRoStateListener {
    /**
     * callback for valve state toggle button
     */
    fun onValveToggled(waterMeterValveId: Int)


}
