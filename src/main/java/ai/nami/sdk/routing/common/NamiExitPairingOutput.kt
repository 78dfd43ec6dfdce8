/*
 * Pairing exit result; error code and parameters are both optional and default to null.
 */
package ai.nami.sdk.routing.common

import ai.nami.sdk.pairing.model.PairingErrorCode

data class NamiExitPairingOutput(
    val errorCode: PairingErrorCode? = null,
    val parameters: Map<String, String>? = null,
)
