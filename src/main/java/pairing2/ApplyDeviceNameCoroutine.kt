/*
 * Fetches the device challenge again through DeviceChallengeFetcher, wrapped in withSessionRetry,
 * only when the session reports the device-certificate request time as expired; otherwise run does
 * nothing.
 */
package pairing2

class ApplyDeviceNameCoroutine(private val pairingSession: ThreadNetworkPairing) {

    suspend fun run() {
        if (pairingSession.isTimestampExpired(pairingSession.pairingState.timeRequestDeviceCertificate)) {
            val getChallengeInfo = pairingSession.pairingState
            val roomId = getChallengeInfo.roomId
            val deviceCertificate = getChallengeInfo.deviceCertificate
            pairingSession.withSessionRetry {
                DeviceChallengeFetcher(pairingSession, roomId, deviceCertificate)()
            }
        }
    }
}
