/*
 * Mutable record of one handshake's progress and key material, with every key field starting as
 * null.
 */
package crypto.pairing

import crypto.HandshakeState
import java.security.KeyPair

class HandshakeSession {
    var state: HandshakeState = HandshakeState.INITIAL
    var keyMaterialOne: ByteArray? = null
    var keyMaterialTwo: ByteArray? = null
    var transcriptHash: ByteArray? = null
    var keyPair: KeyPair? = null

    /**
     * Throws when the current state differs from the expected one, and names both states in the
     * message.
     */
    fun requireState(expected: HandshakeState) {
        if (state != expected) {
            val found = state
            throw Throwable("Starting with wrong state. Expected $expected found $found")
        }
    }
}
