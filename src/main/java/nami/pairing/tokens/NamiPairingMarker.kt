/*
 * Declares a marker interface with no members beyond those inherited from Provider2.
 */
package nami.pairing.tokens

import app.util4.Provider2

interface NamiPairingMarker : Provider2
