package app.pake.state

import pake.model.ConfirmationKeys
import pake.model.PBKDFParamsRequest
import pake.model.PBKDFParamsResponse

/**
 * Represents the prerequisite state necessary for proceeding to
 * FINISHED state of PaKE (Password-Authenticated Key Exchange) protocol.
 *
 * @property pbkdfParamsResponse The response parameters from the Password-Based Key Derivation Function.
 * @property pbkdfParamsRequest The request parameters for the Password-Based Key Derivation Function.
 * @property confirmationKeys The confirmation keys used to validate the PAKE protocol.
 */
data class PakeFinishedPrerequisiteState(
    val pbkdfParamsResponse: PBKDFParamsResponse,
    val pbkdfParamsRequest: PBKDFParamsRequest,
    val confirmationKeys: ConfirmationKeys
)
