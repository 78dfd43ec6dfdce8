/*
 * Defers creating a Wi-Fi credential update session for the zone inside a suspend lambda.
 */
package app.jobs

fun ZoneRepository.createWifiUpdateSessionCall(zoneId: Int) = suspend {
    zoneApi.createWifiCredentialUpdateSession(zoneId)
}
