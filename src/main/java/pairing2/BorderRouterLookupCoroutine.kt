/*
 * Runs FindBorderRouterCoroutine inside the session's withSessionRetry wrapper.
 */
package pairing2

class BorderRouterLookupCoroutine(private val pairingSession: ThreadNetworkPairing) {

    suspend fun run() = pairingSession.withSessionRetry { FindBorderRouterCoroutine(pairingSession).run() }
}
