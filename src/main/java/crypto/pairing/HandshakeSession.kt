package crypto.pairing

import java.security.KeyPair

class HandshakeSession {
    var state: CallManager = CallManager.INITIAL
    var keyMaterialOne: ByteArray? = null
    var keyMaterialTwo: ByteArray? = null
    var transcriptHash: ByteArray? = null
    var keyPair: KeyPair? = null

    /**
     * Throws a Throwable, not an Exception, so catch (e: Exception) does not catch it.
     */
    fun requireState(expected: CallManager) {
        if (state != expected) {
            val found = state
            throw Throwable("Starting with wrong state. Expected $expected found $found")
        }
    }
}
