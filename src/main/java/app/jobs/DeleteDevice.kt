/*
 * Forwards the device id unchanged to deviceApi.deleteDevice and returns its result.
 */
package app.jobs

suspend fun DeviceRepository.deleteDevice(deviceId: Int) =
    deviceApi.deleteDevice(deviceId)
