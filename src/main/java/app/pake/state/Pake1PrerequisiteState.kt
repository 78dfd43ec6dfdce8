package app.pake.state

import pake.model.PBKDFParamsRequest
import pake.model.PBKDFParamsResponse

/**
 * Represents the prerequisite state necessary for initiating the PAKE (Password-Authenticated Key Exchange) Step 1.
 *
 * @property pbkdfParamsRequest The request parameters for the Password-Based Key Derivation Function.
 * @property pbkdfParamsResponse The response parameters from the Password-Based Key Derivation Function.
 */
data class Pake1PrerequisiteState(
    val pbkdfParamsRequest: PBKDFParamsRequest,
    val pbkdfParamsResponse: PBKDFParamsResponse
)
