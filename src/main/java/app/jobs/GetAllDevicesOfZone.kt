/*
 * Calls deviceApi.getAllDevicesOfZone with the zone id and returns its result directly.
 */
package app.jobs

suspend fun DeviceRepository.getAllDevicesOfZone(zoneId: Int) =
    deviceApi.getAllDevicesOfZone(zoneId)
