/*
 * Supplies a DebugConfig for the pairing marker by delegating to its own ClientFactory, which
 * makes a new instance per call.
 */
package app.auth

import nami.pairing.tokens.NamiPairingMarker
import app.util4.DebugConfig
import app.util4.Provider2

class ClientFactoryProvider : NamiPairingMarker, Provider2 {
    private val clientFactory = ClientFactory()

    override fun get(): DebugConfig {
        return clientFactory.create()
    }
}
