/*
 * Defers deleting a Wi-Fi update session, passing the unsigned session id as a decimal string.
 */
package app.jobs

fun ZoneRepository.deleteWifiUpdateSessionCall(zoneId: Int, sessionId: ULong) = suspend {
    zoneApi.deleteWifiCredentialUpdateSession(zoneId, sessionId.toString())
}
