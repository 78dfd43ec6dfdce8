package app.pake.state

import java.math.BigInteger
import pake.model.ConfirmationKeys
import pake.model.Pake1
import pake.model.Pake2
import pake.model.Pake3
import pake.model.PakeValuesInitiator
import pake.model.PBKDFParamsRequest
import pake.model.PBKDFParamsResponse

/**
 * Represents the current state of the PAKE (Password-Authenticated Key Exchange) protocol.
 * This class holds various parameters that are set at different stages of the authentication process:
 * - PBKDF (Password-Based Key Derivation Function) parameters.
 * - PAKE messages.
 * - Private values and confirmation keys.
 *
 * Each field in this class is nullable and will be populated as the authentication process progresses.
 */
class PakeState {
    /**
     * Fields start null and may be set in any order. Each one stays null until its setter runs, so
     * readers must treat null as "that step has not happened yet".
     */
    var pbkdfParamsRequest: PBKDFParamsRequest? = null
    var pbkdfParamsResponse: PBKDFParamsResponse? = null
    var pake1: Pake1? = null
    var pake2: Pake2? = null
    var pake3: Pake3? = null
    var pakeValuesInitiator: PakeValuesInitiator? = null
    var privateX: BigInteger? = null
    var confirmationKeys: ConfirmationKeys? = null
}
