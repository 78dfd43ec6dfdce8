/*
 * Calls zoneApi.getWifiCredentialUpdateSessions with no arguments and returns its result directly.
 */
package app.jobs

suspend fun ZoneRepository.getWifiCredentialUpdateSessions() =
    zoneApi.getWifiCredentialUpdateSessions()
