/*
 * Calls deviceApi.getAllDevicesOfPlace with the place id and returns its result directly.
 */
package app.jobs

suspend fun DeviceRepository.getAllDevicesOfPlace(placeId: Int) =
    deviceApi.getAllDevicesOfPlace(placeId)
