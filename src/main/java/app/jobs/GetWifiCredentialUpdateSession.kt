/*
 * Calls zoneApi.getWifiCredentialUpdateSession with the zone id and returns its result unchanged.
 */
package app.jobs

suspend fun ZoneRepository.getWifiCredentialUpdateSession(zoneId: Int) =
    zoneApi.getWifiCredentialUpdateSession(zoneId)
