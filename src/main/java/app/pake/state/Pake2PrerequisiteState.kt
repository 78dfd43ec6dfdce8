package app.pake.state

import java.math.BigInteger
import pake.model.Pake1
import pake.model.PBKDFParamsRequest
import pake.model.PBKDFParamsResponse
import pake.model.PakeValuesInitiator

/**
 * Represents the prerequisite state necessary for proceeding to PAKE (Password-Authenticated Key Exchange) Step 2.
 *
 * @property pake1 The first step in the PAKE protocol.
 * @property pakeValuesInitiator The initiator values used in the PAKE protocol.
 * @property privateX The private value x used in the PAKE protocol.
 * @property pbkdfParamsRequest The request parameters for the Password-Based Key Derivation Function.
 * @property pbkdfParamsResponse The response parameters from the Password-Based Key Derivation Function.
 */
class Pake2PrerequisiteState(
    val pake1: Pake1,
    val pakeValuesInitiator: PakeValuesInitiator,
    val privateX: BigInteger,
    val pbkdfParamsRequest: PBKDFParamsRequest,
    val pbkdfParamsResponse: PBKDFParamsResponse
)
