/*
 * Sends an on/off command with a duration for the controller's device, falling back to id 0 when
 * none.
 */
package app.devices

suspend fun PairingController.toggleDevice(durationMillis: Long, isOn: Boolean) {
        val api = dalteTecHolder.api
        val deviceId = this@toggleDevice.deviceId()
        api.turnOnOffDevice(
            deviceId = deviceId ?: 0,
            durationMillis = durationMillis,
            isOn = isOn,
        )
    }
