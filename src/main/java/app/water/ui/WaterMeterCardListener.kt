package app.water.ui

/**
 * Listener for water meter card interactions.
 */
interface WaterMeterCardListener {
    /**
     * Callback for valve state button click
     *
     * @param waterMeterValveId valve id
     * @param desiredState desired valve state
     */
    fun onValveStateSelected(
        waterMeterValveId: Int,
        desiredState: Int,
        waterMeterValveName: String
    )

    /**
     * Callback when water meter card body is clicked
     */
    fun onCardBodyClicked()

    /**
     * Callback when water meter device is clicked
     *
     * @param deviceId water meter device id.
     */
    fun onDeviceSelected(deviceId: Int)

}
